/*
 * Static setters that write the four injected fields of ProductFragment directly, one field per
 * method; the fields are package-visible so these setters can reach them.
 */
package co.brivedex.niazjoo.features.fragments.product;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

import co.brivedex.niazjoo.common.helper.CurrencyProvider;

public final class ProductFragmentInjector {

  public static void setAppDatabase(ProductFragment fragment, AppDatabase appDatabase) {
    fragment.appDatabase = appDatabase;
  }

  public static void setRequestManager(ProductFragment fragment, RequestManager requestManager) {
    fragment.requestManager = requestManager;
  }

  public static void setApiInterface(ProductFragment fragment, ApiInterface apiInterface) {
    fragment.apiInterface = apiInterface;
  }

  public static void setFilterRepository(ProductFragment fragment, CurrencyProvider filterRepository) {
    fragment.filterRepository = filterRepository;
  }
}
