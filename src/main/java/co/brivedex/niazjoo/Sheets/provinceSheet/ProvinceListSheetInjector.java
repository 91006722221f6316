package co.brivedex.niazjoo.Sheets.provinceSheet;

import co.brivedex.niazjoo.Injection.ApiInterface;

public final class ProvinceListSheetInjector {

    /**
     * Sets the apiInterface the sheet loads the provinces with.
     */
    public static void injectApi(ProvinceListSheet sheet, ApiInterface api) {
        sheet.apiInterface = api;
    }

}
