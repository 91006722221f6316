package co.brivedex.niazjoo.Sheets.selectBank;

import co.brivedex.niazjoo.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

public final class SelectBankSheetInjector {

    /**
     * Sets the apiInterface the sheet loads the banks with.
     */
    public static void setApiInterface(SelectBankSheet sheet, ApiInterface apiInterface) {
        sheet.apiInterface = apiInterface;
    }

    /**
     * Sets the image loader the bank list shows the logos with.
     */
    public static void setRequestManager(SelectBankSheet sheet, RequestManager requestManager) {
        sheet.requestManager = requestManager;
    }

}
