/*
 * Static setters that copy injected dependencies into ShopsAroundMapActivity's package-visible
 * fields: the Glide request manager for the shop list adapter, the ApiInterface for the
 * presenter's model, and the CurrencyProvider whose currency ids go into market requests.
 */
package co.brivedex.niazjoo.features.activities.shopAround;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class ShopsAroundMapActivityInjector {

  public static void setRequestManager(ShopsAroundMapActivity instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void setApiInterface(ShopsAroundMapActivity instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void setFilterHelper(ShopsAroundMapActivity instance,
      CurrencyProvider filterHelper) {
    instance.filterHelper = filterHelper;
  }
}
