package co.brivedex.niazjoo.features.activities.conversation;

import co.brivedex.niazjoo.Injection.ApiInterface;

import com.bumptech.glide.j_2;

/**
 * Static setters that fill the activity's package-private injected fields. readIntent uses both
 * right after inject().
 */
public final class ConversationInjector {

    public static void setRequestManager(ConversationActivity target, j_2 requestManager) {
        target.glideRequestManager = requestManager;
    }
    public static void setApiInterface(ConversationActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }



}
