/*
 * Presenter contract for loading one market's information by its id.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface InformationPresenter extends LoadingCallback {

    void loadInformation(int marketId);
}
