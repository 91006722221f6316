/*
 * Assigns the Glide RequestManager and the ApiInterface to fields of an InformationFragment; each
 * method sets exactly one field and checks nothing, not even null.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information;

import co.brivedex.niazjoo.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

public final class InformationFragmentInjector {

    public static void injectRequestManager(InformationFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }


    public static void injectApiInterface(InformationFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
