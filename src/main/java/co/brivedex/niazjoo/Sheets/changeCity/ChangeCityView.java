/*
 * View side of the change-city screen: loading state, messages, server errors and the success
 * callback.
 */
package co.brivedex.niazjoo.Sheets.changeCity;

import co.brivedex.niazjoo.mvp.ResultCallback;

public interface ChangeCityView extends ResultCallback<ChangeCityPresenter> {
    void showMessage(String message);

    void showServerError();

    void hideLoading();

    void showLoading();

    void onProfileUpdated();
}
