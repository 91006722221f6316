/*
 * Static setters that store an AppDatabase, a Glide request manager, an ApiInterface and a
 * CurrencyProvider session into the matching @Inject fields of a ProfileFragment. Each overwrites
 * whatever the field held. setupViews, showProfile and onConfirm later read these values.
 */
package co.brivedex.niazjoo.features.fragments.profile.profile;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class ProfileInjector {
    public static void setAppDatabase(ProfileFragment target, AppDatabase appDatabase) {
        target.appDatabase = appDatabase;
    }

    public static void setRequestManager(ProfileFragment target, RequestManager requestManager) {
        target.glideRequestManager = requestManager;
    }

    public static void setApiInterface(ProfileFragment target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }

    public static void setSession(ProfileFragment target, CurrencyProvider session) {
        target.userSession = session;
    }
}
