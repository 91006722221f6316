/*
 * Presenter contract for the city sheet, adding a province-based city load.
 */
package co.brivedex.niazjoo.Sheets.cityStateSheet;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface CityStatePresenter extends LoadingCallback {

    void loadCities(int provinceID);
}
