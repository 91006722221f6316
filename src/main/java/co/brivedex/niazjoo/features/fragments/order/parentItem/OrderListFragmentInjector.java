package co.brivedex.niazjoo.features.fragments.order.parentItem;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.core.currency.CurrencyProvider;

import com.bumptech.glide.j_2;

public final class OrderListFragmentInjector {
  public static void setRequestManager(OrderListFragment instance, j_2 requestManager) {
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
