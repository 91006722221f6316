/*
 * Static setters that store an image loader, an API interface and a CurrencyProvider straight into
 * a ChatActivity's @Inject fields; this works only because those fields are package-private and
 * this class is in the same package.
 */
package co.brivedex.niazjoo.features.activities.chat;

import co.brivedex.niazjoo.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

import co.brivedex.niazjoo.common.helper.CurrencyProvider;

public final class ChatActivityInjector {
    public static void setRequestManager(ChatActivity target, RequestManager requestManager) {
        target.imageLoader = requestManager;

    }


    public static void setApiInterface(ChatActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;

    }

    public static void setDataManager(ChatActivity target, CurrencyProvider appDataManager) {
        target.appDataManager = appDataManager;
    }
}
