/*
 * Assigns the injected glide, api and currencyProvider directly onto an OrderDetailActivity, with
 * one static setter per field.
 */
package co.brivedex.niazjoo.features.activities.order.detail;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class OrderDetailActivityInjector {
  public static void setGlide(OrderDetailActivity instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static void setApi(OrderDetailActivity instance, ApiInterface api) {
    instance.api = api;
  }

  public static void setCurrencyProvider(OrderDetailActivity instance,
      CurrencyProvider currencyProvider) {
    instance.currencyProvider = currencyProvider;
  }
}
