/*
 * Static setters that write the image loader and API interface straight into FavoriteFragment's
 * package-private fields, ahead of injectDependencies building the model.
 */
package co.brivedex.niazjoo.features.fragments.favorite.market;

import co.brivedex.niazjoo.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

public final class FavoriteFragmentInjector {

    public static void injectRequestManager(FavoriteFragment receiver, RequestManager requestManager) {
        receiver.requestManager = requestManager;
    }

    public static void injectApiInterface(FavoriteFragment receiver, ApiInterface apiInterface) {
        receiver.apiInterface = apiInterface;
    }
}
