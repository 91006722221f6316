/*
 * Static setters that assign dependencies straight into a DetailProductActivity's fields:
 * database, Glide request manager and API interface. Each overwrites the field, so call before the
 * activity uses it.
 */
package co.brivedex.niazjoo.features.activities.productDetail;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class DetailProductActivityInjector {
  public static void setAppDatabase(DetailProductActivity target, AppDatabase appDatabase) {
    target.database = appDatabase;
  }

  public static void setGlideRequests(DetailProductActivity target, RequestManager requestManager) {
    target.glideRequests = requestManager;
  }

  public static void setApiInterface(DetailProductActivity target, ApiInterface apiInterface) {
    target.apiService = apiInterface;
  }

  /**
   * Despite its name, this setter stores a CurrencyProvider into the activity's currency field; no
   * presenter is involved.
   */
  public static void setPresenter(DetailProductActivity target, CurrencyProvider provider) {
    target.currency = provider;
  }
}
