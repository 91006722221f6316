package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information;

import co.brivedex.niazjoo.Models.BaseModel.MarketResponse;
import co.brivedex.niazjoo.mvp.ResultCallback;

/**
 * The presenter reaches the view through setPresenter while the presenter is being constructed.
 */
public interface InformationView extends ResultCallback<InformationPresenter> {

    void showMessage(String message);

    void showError();

    void showLoading();

    void hideLoading();

    void showInformation(MarketResponse marketResponse);
}
