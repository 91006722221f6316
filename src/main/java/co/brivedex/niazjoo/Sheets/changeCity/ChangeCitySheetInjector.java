/*
 * Sets the ApiInterface field that ChangeCitySheet reads when it builds its presenter.
 */
package co.brivedex.niazjoo.Sheets.changeCity;

import co.brivedex.niazjoo.Injection.ApiInterface;

public final class ChangeCitySheetInjector {

    public static void injectApiInterface(ChangeCitySheet sheet, ApiInterface apiInterface) {

        sheet.apiInterface = apiInterface;
    }

}
