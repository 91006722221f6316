/*
 * Callbacks the city presenter drives: error messages, loading visibility and delivery of the
 * loaded city response.
 */
package co.brivedex.niazjoo.Sheets.cityStateSheet;

import co.brivedex.niazjoo.Models.BaseModel.CityResponse;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface CityStateView extends ResultCallback<CityStatePresenter> {

    void showError(String error);

    void showServerError();

    void hideLoading();

    void showLoading();

    void onCitiesLoaded(CityResponse cities);

}
