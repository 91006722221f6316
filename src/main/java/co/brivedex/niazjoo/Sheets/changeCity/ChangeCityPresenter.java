/*
 * Presenter contract for sending a chosen city and state to the server.
 */
package co.brivedex.niazjoo.Sheets.changeCity;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface ChangeCityPresenter extends LoadingCallback {
    void updateCity(int cityId, int stateId);
}
