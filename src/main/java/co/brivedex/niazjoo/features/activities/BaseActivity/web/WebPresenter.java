/*
 * Presenter contract: load content for a source string, plus the LoadingCallback lifecycle.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity.web;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface WebPresenter extends LoadingCallback {

    void loadUrl(String src);


}
