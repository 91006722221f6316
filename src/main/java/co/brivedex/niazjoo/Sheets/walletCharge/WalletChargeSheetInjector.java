package co.brivedex.niazjoo.Sheets.walletCharge;

import co.brivedex.niazjoo.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

public final class WalletChargeSheetInjector {

    /**
     * Sets the apiInterface the sheet sends the charge request with.
     */
    public static void setApiInterface(WalletChargeSheet sheet, ApiInterface apiInterface) {
        sheet.apiInterface = apiInterface;
    }

    /**
     * Sets the image loader handed over by the component.
     */
    public static void setRequestManager(WalletChargeSheet sheet, RequestManager requestManager) {
        sheet.requestManager = requestManager;
    }

}
