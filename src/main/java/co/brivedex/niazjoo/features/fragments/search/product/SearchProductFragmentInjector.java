/*
 * Sets each of the fragment's four injected fields directly, with one static method per field;
 * this works because those fields are package-private and this class shares their package.
 */
package co.brivedex.niazjoo.features.fragments.search.product;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

/**
 * Fields injector for {@link SearchProductFragment}.
 */
public final class SearchProductFragmentInjector {

  /**
   * Each setter overwrites its field and checks nothing, null included.
   */
  public static void setDatabase(SearchProductFragment instance, AppDatabase database) {
    instance.database = database;
  }

  public static void setGlideManager(SearchProductFragment instance, RequestManager glideManager) {
    instance.glideManager = glideManager;
  }

  public static void setApiService(SearchProductFragment instance, ApiInterface apiService) {
    instance.apiService = apiService;
  }

  public static void setDataManager(SearchProductFragment instance,
      CurrencyProvider dataManager) {
    instance.dataManager = dataManager;
  }
}
