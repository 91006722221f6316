/*
 * Singleton ProfileMenuSource that passes getAppMenu straight to an ApiInterface. Only the first
 * getInstance call stores its ApiInterface in the static field. Later calls return the same
 * instance and ignore their argument.
 */
package co.brivedex.niazjoo.features.fragments.profile.profile;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.data.menu.AppMenu;

import io.reactivex.Observable;

public class ProfileMenuRepository implements ProfileMenuSource {
    private static ApiInterface apiInterface;
    private static ProfileMenuRepository instance;

    private ProfileMenuRepository() {
    }

    public static ProfileMenuRepository getInstance(ApiInterface apiservice) {
        if (instance == null) {
            apiInterface = apiservice;
            instance = new ProfileMenuRepository();
        }
        return instance;
    }

    @Override
    public Observable<AppMenu> getAppMenu() {
        return apiInterface.getAppMenu();
    }
}
