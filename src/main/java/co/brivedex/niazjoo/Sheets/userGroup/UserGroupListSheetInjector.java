package co.brivedex.niazjoo.Sheets.userGroup;

import co.brivedex.niazjoo.Injection.ApiInterface;

public final class UserGroupListSheetInjector {

    /**
     * Sets the apiInterface the sheet loads the user groups with.
     */
    public static void injectApi(UserGroupListSheet sheet, ApiInterface api) {
        sheet.apiInterface = api;
    }

}
