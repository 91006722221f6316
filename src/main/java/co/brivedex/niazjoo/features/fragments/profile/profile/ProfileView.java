/*
 * Callbacks the profile presenter drives: messages, errors, the refresh spinner and the loaded
 * menu shown through showProfile.
 */
package co.brivedex.niazjoo.features.fragments.profile.profile;

import co.brivedex.niazjoo.mvp.ResultCallback;
import co.brivedex.niazjoo.data.menu.AppMenu;

public interface ProfileView extends ResultCallback<ProfilePresenter> {
    void showMessage(String message);

    void showError();

    void hideRefreshing();

    void showRefreshing();

    void showProfile(AppMenu userProfile);
}
