package co.brivedex.niazjoo.features.fragments.search.market;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.core.preferences.CurrencyProvider;

import com.bumptech.glide.j_2;

/**
 * Static setters for the injected fields of SearchMarketFragment. Those fields must stay
 * non-private for these assignments to compile.
 */
public final class SearchMarketFragmentInjector {
  public static void setRequestManager(SearchMarketFragment instance,
      j_2 requestManager) {
    instance.requestManager = requestManager;
  }

  public static void setApiInterface(SearchMarketFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void setPreferences(SearchMarketFragment instance, CurrencyProvider preferences) {
    instance.preferences = preferences;
  }
}
