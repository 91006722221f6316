/*
 * Assigns the fragment's package-private apiInterface field, which injectDependencies later passes
 * to AdvanceGroupsRepository.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent;

import co.brivedex.niazjoo.Injection.ApiInterface;

public final class ParentGroupInjector {

    public static void injectApi(MarketDetailParentGroupProductFragment fragment, ApiInterface apiInterface) {
        fragment.apiInterface = apiInterface;
    }


}
