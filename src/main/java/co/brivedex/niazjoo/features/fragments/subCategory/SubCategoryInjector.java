/*
 * Static setters that write the fragment's three injected fields directly, which requires those
 * fields to stay non-private and in this package.
 */
package co.brivedex.niazjoo.features.fragments.subCategory;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

public final class SubCategoryInjector {
   public static void setGlideRequests(SubCategoryFragment fragment, com.bumptech.glide.RequestManager glideRequests){
    fragment.glideRequests = glideRequests;
  }

   public static void setApiInterface(SubCategoryFragment fragment, ApiInterface apiInterface){
    fragment.apiInterface = apiInterface;
  }

   public static void setFilterStore(SubCategoryFragment fragment, CurrencyProvider filterStore){
    fragment.filterStore = filterStore;
  }
}
