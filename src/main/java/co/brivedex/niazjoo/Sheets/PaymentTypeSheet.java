/*
 * Builds a bottom sheet of the payment methods a market has enabled and reports the user's pick.
 * newInstance packs the preselected type, an amount and the market into arguments.
 * injectDependencies then runs readArguments, which injects currencyProvider and restores those
 * fields. onViewReady runs setupList, which depends on those fields being set already, and turns
 * each enabled flag into a PaymentItem for the adapter. The adapter calls back into onTypeSelected
 * or onSelectedClick. No host listener is involved.
 */
package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.Models.BaseModel.PaymentItem;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.adapter.PaymentTypeSelectAdapter;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the payment types the market allows. A chosen PaymentItem is posted on the
 * app RxBus, and then the sheet closes.
 */
public class PaymentTypeSheet extends BaseSheet implements PaymentTypeSelectAdapter.TypeSelectCallback {
    @BindView(R.id.inThis)
    TextView txtTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindString(R.string.onlinePayment)
    String strOnline;
    @BindString(R.string.onlinePaymentDesc)
    String strOnlineDesc;
    @BindString(R.string.cashPaymentDesc)
    String strCashDesc;
    @BindString(R.string.walletPayment)
    String strWallet;
    @BindString(R.string.payByCredit)
    String strCredit;
    @BindString(R.string.creditPaymentDesc)
    String strCreditDesc;
    @BindString(R.string.walletPaymentDesc)
    String strWalletDesc;
    @BindString(R.string.cashPayment)
    String strCash;
    @BindString(R.string.selectPayment)
    String strTitle;

    /**
     * Filled by injectPaymentTypeSheet in readArguments. setupList uses it only for the currency
     * text in the wallet and credit descriptions.
     */
    CurrencyProvider currencyProvider;

    private String selectedType;
    private Markets markets;
    private int amount;
    private PaymentTypeSelectAdapter paymentAdapter;
    /**
     * setupList appends to this list without clearing it first, so each call adds one entry per
     * enabled flag.
     */
    private List<PaymentItem> paymentItems = new ArrayList<>();

    /**
     * The component injection runs even when arguments are missing. In that case selectedType
     * stays null, amount stays 0 and markets stays null, so setupList adds no items.
     */
    private void readArguments() {
        App.getComponent().injectPaymentTypeSheet(this);
        if (getArguments() != null) {
            selectedType = getArguments().getString("String");
            amount = getArguments().getInt("int");
            // The key "list" holds a single Parcels-wrapped Markets, matching what newInstance
            // writes.
            markets = (Markets) Parcels.unwrap(getArguments().getParcelable("list"));
        }
    }

    private void setupList() {
        txtTitle.setText(strTitle);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a positive dy, meaning the content moved forward, hides the keyboard.
                // Scrolling back leaves it as it is.
                if (dy > 0)
                    AppUtils.hideKeyboard(txtTitle);
            }
        });
        paymentAdapter = new PaymentTypeSelectAdapter(getActivity());
        recycler.setAdapter(paymentAdapter);
        paymentAdapter.setCallback(this);
        recycler.setAdapter(paymentAdapter);
        // The preselected type reaches the adapter before setTypes supplies any items.
        paymentAdapter.setSelectedType(selectedType);

        // With no market, setTypes is never called and the list stays empty.
        if (markets != null) {

            // Each flag must equal exactly 1. Any other value, including 0, leaves that option
            // out. The order of these checks is the order the items reach the adapter: online,
            // cash, wallet, credit.
            if (markets.getOnline_pay() == 1) {
                // The leading integer is a code carried inside the PaymentItem to whoever receives
                // it from the bus. It is passed as is.
                paymentItems.add(new PaymentItem(49, strOnline, strOnlineDesc));
            }
            if (markets.getLocal_pay() == 1) {
                paymentItems.add(new PaymentItem(48, strCash, strCashDesc));
            }
            if (markets.getWallet_pay() == 1) {
                // Replaces the bound description with the resource formatted around an HTML
                // fragment. amount becomes text via amount + "", goes through
                // AppUtils.formatNumber, and is followed by a space and the currency. For example,
                // 25000 yields "<big><b>" + formatNumber("25000") + " " + currency + "</b></big>".
                strWalletDesc = getResources().getString(R.string.walletPaymentDesc, "<big><b>" + AppUtils.formatNumber(amount + "") + " " + currencyProvider.getCurrency() + "</b></big>");
                paymentItems.add(new PaymentItem(50, strWallet, strWalletDesc));
            }
            if (markets.getCredit_pay() == 1) {
                // Uses the same amount and fragment as the wallet entry, inserted into the credit
                // description resource.
                strCreditDesc = getResources().getString(R.string.creditPaymentDesc, "<big><b>" + AppUtils.formatNumber(amount + "") + " " + currencyProvider.getCurrency() + "</b></big>");
                paymentItems.add(new PaymentItem(113, strCredit, strCreditDesc));
            }
            paymentAdapter.setTypes(paymentItems);
        }
    }

    /**
     * Factory. readArguments reads the values back under the same keys. markets is stored through
     * Parcels.wrap and restored with Parcels.unwrap.
     */
    public static PaymentTypeSheet newInstance(String selectedType, int amount, Markets markets) {
        PaymentTypeSheet frag = new PaymentTypeSheet();
        Bundle bundle = new Bundle();
        bundle.putString("String", selectedType);
        bundle.putInt("int", amount);
        bundle.putParcelable("list", Parcels.wrap(markets));
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * recycler is nulled by the binding's unbind, so a tap arriving after that does nothing.
     */
    private void scrollToTop() {
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }

    /**
     * The title view doubles as the click target, so tapping the heading scrolls the list back to
     * its first row.
     */
    @OnClick(R.id.inThis)
    void inThis() {
        scrollToTop();
    }

    /**
     * Closes the sheet without posting anything on the bus, unlike onTypeSelected.
     */
    @Override
    public void onSelectedClick() {
        dismiss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.sheet_payment_type;
    }

    /**
     * Arguments and injection must be in place before onViewReady builds the list.
     */
    @Override
    public void injectDependencies() {
        readArguments();
    }

    /**
     * Nothing to resolve here, because results leave through the RxBus rather than a host
     * listener.
     */
    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void onViewReady() {
        setupList();
    }

    @Override
    public void onDestroyCleanup() {

    }

    @Override
    public void onTypeSelected(PaymentItem paymentItem) {
        // The PaymentItem object itself is posted to every bus subscriber, carrying its code,
        // title and description, before the sheet closes.
        App.getRxBus().send(paymentItem);
        dismiss();
    }
}
