/*
 * Callbacks a main-screen presenter uses to report loading state, messages, errors and the loaded
 * menu to its view.
 */
package co.brivedex.niazjoo.features.activities.mainActivity;

import co.brivedex.niazjoo.mvp.ResultCallback;
import co.brivedex.niazjoo.data.menu.AppMenu;

public interface MainView extends ResultCallback<MainPresenter> {

    void showMessage(String message);

    void showError();

    void showLoading();

    void hideLoading();

    void showMenu(AppMenu menu);
}
