/*
 * Static setters that store a Glide request manager, an ApiInterface and a CurrencyProvider
 * session into the imageLoader, apiService and router fields of a ProfileEditFragment. Each
 * overwrites the field with the value it is given.
 */
package co.brivedex.niazjoo.features.fragments.profile.edit;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class ProfileEditInjector {
    public static void setRequestManager(ProfileEditFragment target, RequestManager requestManager) {
        target.imageLoader = requestManager;
    }

    public static void setApiInterface(ProfileEditFragment target, ApiInterface apiInterface) {
        target.apiService = apiInterface;
    }

    public static void setSession(ProfileEditFragment target, CurrencyProvider session) {
        target.router = session;
    }
}
