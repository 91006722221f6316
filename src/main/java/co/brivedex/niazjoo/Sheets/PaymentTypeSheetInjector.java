/*
 * Assigns the given CurrencyProvider to a PaymentTypeSheet's currencyProvider field and does
 * nothing else.
 */
package co.brivedex.niazjoo.Sheets;

import co.brivedex.niazjoo.common.helper.CurrencyProvider;

public final class PaymentTypeSheetInjector {

    public static void injectPresenter(PaymentTypeSheet sheet, CurrencyProvider currencyProvider) {

        sheet.currencyProvider = currencyProvider;
    }

}
