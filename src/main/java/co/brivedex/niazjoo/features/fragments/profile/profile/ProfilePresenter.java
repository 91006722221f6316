/*
 * Presenter contract for the profile screen; loadMenu requests fresh menu data.
 */
package co.brivedex.niazjoo.features.fragments.profile.profile;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface ProfilePresenter extends LoadingCallback {
    void loadMenu();
}
