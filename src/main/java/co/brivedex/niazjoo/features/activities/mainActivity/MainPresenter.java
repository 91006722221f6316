/*
 * Presenter contract: LoadingCallback's lifecycle hooks plus a request to load the app menu.
 */
package co.brivedex.niazjoo.features.activities.mainActivity;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface MainPresenter extends LoadingCallback {

    void loadMenu();

}
