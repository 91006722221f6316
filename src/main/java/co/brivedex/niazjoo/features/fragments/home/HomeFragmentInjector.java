package co.brivedex.niazjoo.features.fragments.home;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

/**
 * Sets the package-private HomeFragment fields read in injectDependencies and setupViews. apiService
 * must be set before injectDependencies builds the repository.
 */
public final class HomeFragmentInjector {
  public static void setDatabase(HomeFragment instance, AppDatabase database) {
    instance.database = database;
  }

  public static void setRequestManager(HomeFragment instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void setApiService(HomeFragment instance, ApiInterface apiService) {
    instance.apiService = apiService;
  }

  public static void setCityProvider(HomeFragment instance, CurrencyProvider cityProvider) {
    instance.cityProvider = cityProvider;
  }
}
