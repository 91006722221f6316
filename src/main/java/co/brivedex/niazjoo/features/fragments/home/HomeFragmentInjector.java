package co.brivedex.niazjoo.features.fragments.home;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.provider.CurrencyProvider;

import com.bumptech.glide.j_2;

/**
 * Sets the package-private HomeFragment fields read in initPresenter and setupViews. apiService
 * must be set before initPresenter builds the repository.
 */
public final class HomeFragmentInjector {
  public static void setDatabase(HomeFragment instance, AppDatabase database) {
    instance.database = database;
  }

  public static void setRequestManager(HomeFragment instance, j_2 requestManager) {
    instance.requestManager = requestManager;
  }

  public static void setApiService(HomeFragment instance, ApiInterface apiService) {
    instance.apiService = apiService;
  }

  public static void setCityProvider(HomeFragment instance, CurrencyProvider cityProvider) {
    instance.cityProvider = cityProvider;
  }
}
