/*
 * Assigns the injected image loader, API service and selection helper straight into
 * CategoryFragment's fields, which therefore must stay package-visible rather than private.
 */
package co.brivedex.niazjoo.features.fragments.category;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class CategoryFragmentInjector {
    /**
     * Each setter only assigns the value it is given, with no null check.
     */
    public static void setImageLoader(CategoryFragment injectable,
                                      RequestManager injected) {
        injectable.imageLoader = injected;
    }

    public static void setApiService(CategoryFragment injectable,
                                     ApiInterface injected) {
        injectable.apiService = injected;
    }

    public static void setSelectionHelper(CategoryFragment injectable,
                                          CurrencyProvider injected) {
        injectable.selectionHelper = injected;
    }
}
