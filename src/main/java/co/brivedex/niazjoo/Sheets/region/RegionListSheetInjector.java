package co.brivedex.niazjoo.Sheets.region;

import co.brivedex.niazjoo.Injection.ApiInterface;

public final class RegionListSheetInjector {

    /**
     * Sets the apiInterface the sheet loads the regions with.
     */
    public static void injectApi(RegionListSheet sheet, ApiInterface api) {
        sheet.apiInterface = api;
    }

}
