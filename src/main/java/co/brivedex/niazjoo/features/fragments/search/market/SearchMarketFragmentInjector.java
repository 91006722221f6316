/*
 * Static setters that write the injected RequestManager, ApiInterface and CurrencyProvider
 * straight into the fragment's fields, which is why those fields are not private.
 */
package co.brivedex.niazjoo.features.fragments.search.market;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class SearchMarketFragmentInjector {
  public static void setRequestManager(SearchMarketFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void setApiInterface(SearchMarketFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void setPreferences(SearchMarketFragment instance, CurrencyProvider preferences) {
    instance.preferences = preferences;
  }
}
