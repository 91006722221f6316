/*
 * Screen-side callbacks through which the web presenter shows fetched content, a server message, a
 * server error and the loading state.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity.web;

import co.brivedex.niazjoo.data.web.WebContent;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface WebActivityView extends ResultCallback<WebPresenter> {

    void showContent(WebContent webContent);



    void showMessage(String message);

    void showServerError();

    void hideLoading();

    void showLoading();

}
