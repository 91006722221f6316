/*
 * Sets a CityStateListSheet's package-visible API field from outside the sheet.
 */
package co.brivedex.niazjoo.Sheets.cityStateSheet;

import co.brivedex.niazjoo.Injection.ApiInterface;

public final class CityStateSheetInjector {

    public static void injectApi(CityStateListSheet cityStateSheet, ApiInterface api) {
        cityStateSheet.apiInterface = api;
    }

}
