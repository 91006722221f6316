/*
 * Writes each of the fragment's three injected dependencies with its own static setter, by
 * assigning the field directly. The fields must therefore stay non-private, and the setters must
 * run before the fragment uses them.
 */
package co.brivedex.niazjoo.features.fragments.order.parentItem;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class OrderListFragmentInjector {
  public static void setRequestManager(OrderListFragment instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void setApiInterface(OrderListFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void setOrderItemFactory(OrderListFragment instance,
      CurrencyProvider orderItemFactory) {
    instance.orderItemFactory = orderItemFactory;
  }
}
