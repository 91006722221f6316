/*
 * Static setter that stores the injected ApiInterface in SearchActivity's package-visible field.
 */
package co.brivedex.niazjoo.features.activities.search;

import co.brivedex.niazjoo.Injection.ApiInterface;

public final class SearchActivityInjector {

  public static void setApiInterface(SearchActivity instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
