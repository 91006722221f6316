package co.brivedex.niazjoo.features.fragments.profile.edit;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.session.CurrencyProvider;

import com.bumptech.glide.j_2;

/**
 * Assigns dependencies straight into the fragment's fields, so those fields must stay non-private
 * and reachable from this package.
 */
public final class ProfileEditInjector {
    public static void setRequestManager(ProfileEditFragment target, j_2 requestManager) {
        target.imageLoader = requestManager;
    }

    public static void setApiInterface(ProfileEditFragment target, ApiInterface apiInterface) {
        target.apiService = apiInterface;
    }

    public static void setSession(ProfileEditFragment target, CurrencyProvider session) {
        target.userSession = session;
    }
}
