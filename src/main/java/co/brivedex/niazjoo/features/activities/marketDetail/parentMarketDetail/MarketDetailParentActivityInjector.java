/*
 * Static setters that fill the activity's package-visible image loader, API and currency fields
 * from outside the class.
 */
package co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class MarketDetailParentActivityInjector {


  public static void injectImageLoader(MarketDetailParentActivity instance, RequestManager imageLoader) {
	instance.glideRequests = imageLoader;
  }

  /**
   * Has to run before readIntent passes apiService to ApiMarketDetailRemoteSource.getInstance.
   */
  public static void injectApiService(MarketDetailParentActivity instance, ApiInterface apiService) {
	instance.apiService = apiService;
  }

  public static void injectSessionManager(MarketDetailParentActivity instance, CurrencyProvider sessionManager) {
	instance.sessionManager = sessionManager;
  }
}
