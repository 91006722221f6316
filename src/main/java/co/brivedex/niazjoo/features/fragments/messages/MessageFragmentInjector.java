/*
 * Two static setters, one per injected field: requestManager is later passed to MessagesAdapter in
 * setupViews, and apiInterface to the notifications repository.
 */
package co.brivedex.niazjoo.features.fragments.messages;

import co.brivedex.niazjoo.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

/**
 * Writes the fragment's injected fields directly. injectDependencies reads apiInterface after
 * injection.
 */
public final class MessageFragmentInjector {
    public static void setRequestManager(MessageFragment fragment, RequestManager requestManager) {
        fragment.requestManager = requestManager;
    }

    public static void setApiInterface(MessageFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

}
