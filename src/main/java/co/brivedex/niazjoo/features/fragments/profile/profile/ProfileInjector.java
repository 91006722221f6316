package co.brivedex.niazjoo.features.fragments.profile.profile;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.session.CurrencyProvider;

import com.bumptech.glide.j_2;

/**
 * One setter per injected field of ProfileFragment. Those fields must stay non-private for these
 * direct assignments.
 */
public final class ProfileInjector {
    public static void setAppDatabase(ProfileFragment target, AppDatabase appDatabase) {
        target.appDatabase = appDatabase;
    }

    public static void setRequestManager(ProfileFragment target, j_2 requestManager) {
        target.glideRequestManager = requestManager;
    }

    public static void setApiInterface(ProfileFragment target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }

    public static void setSession(ProfileFragment target, CurrencyProvider session) {
        target.userSession = session;
    }
}
