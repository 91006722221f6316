/*
 * Static setters that write the Glide request manager and the API interface into
 * ConversationActivity's package-visible fields, which view binding does not touch.
 */
package co.brivedex.niazjoo.features.activities.conversation;

import co.brivedex.niazjoo.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

public final class ConversationInjector {

    public static void setRequestManager(ConversationActivity target, RequestManager requestManager) {
        target.glideRequestManager = requestManager;
    }
    public static void setApiInterface(ConversationActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }



}
