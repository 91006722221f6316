/*
 * Lets the user pick a payment gateway before an order is submitted. onListReady wires the confirm
 * button, builds the adapter with the injected image loader and starts loading the banks. showList
 * keeps the loaded list so that a tapped position can be turned into a gateway. onItemClick
 * records that gateway and redraws the radios, and confirm then passes its unique code to the
 * listener.
 */
package co.brivedex.niazjoo.Sheets.selectBank;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ListSheet;
import co.brivedex.niazjoo.adapter.PaymentGateWayAdapter;
import co.brivedex.niazjoo.data.gateway.BankList;

import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * Bottom sheet listing the bank gateways. A tap picks an active bank; confirm hands its code to the
 * listener and closes the sheet.
 */
public class SelectBankSheet extends ListSheet<BankList.PaymentGateWay> implements PaymentGateWayAdapter.GateWayCallback {

    /**
     * Package-private so the injector in this package can set it, and handed to the adapter in
     * onListReady.
     */
    RequestManager requestManager;

    private BankSelectListener listener;
    private List<BankList.PaymentGateWay> banks;
    /**
     * Stays null until a row is tapped, and confirm refuses to close while it is null.
     */
    private BankList.PaymentGateWay selectedBank;

    private PaymentGateWayAdapter adapter;

    public SelectBankSheet() {
        super(R.string.selectBank);
    }

    public SelectBankSheet(BankSelectListener listener) {
        super(R.string.selectBank);
        this.listener = listener;
    }

    @Override
    protected void onListReady() {
        getView().findViewById(R.id.btnConfirm).setOnClickListener(v -> confirm());
        adapter = new PaymentGateWayAdapter(requestManager);
        adapter.setCallback(this);
        recycler.setAdapter(adapter);
        load(apiInterface.getBankList(), BankList::getResults, BankList.BankResults::getBanks);
    }

    @Override
    protected void showList(List<BankList.PaymentGateWay> list) {
        banks = list;
        adapter.setItems(banks);
    }

    // Checks the radio of the picked row only
    private void showSelection(int position) {
        // Only rows currently attached to the recycler are touched. Each one is checked by
        // comparing its adapter position with the picked one, so at most one visible radio ends up
        // checked.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            RadioButton radioButton = row.findViewById(R.id.radioButton);
            radioButton.setChecked(recycler.getChildAdapterPosition(row) == position);
        }
    }

    private void confirm() {
        if (selectedBank == null) {
            Toast.makeText(getActivity(), R.string.selectBankError, Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                listener.submitOrder(selectedBank.getUnique_code());
            }
            dismiss();
        }
    }

    @Override
    public void onAttachContext(Context context) {
        // A listener given to the constructor wins, and the host lookup is only a fallback.
        if (listener == null)
            listener = host(BankSelectListener.class, context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_select_bank;
    }

    @Override
    public void injectDependencies() {
        App.getComponent().injectSelectBankSheet(this);
    }

    // An active gateway was tapped
    @Override
    public void onItemClick(int pos) {
        if (pos != RecyclerView.NO_POSITION) {
            selectedBank = banks.get(pos);
            showSelection(pos);
        }
    }

    // An inactive gateway was tapped; it cannot be picked
    @Override
    public void onGateWayClick(int pos, BankList.PaymentGateWay paymentGateWay) {
    }

    public interface BankSelectListener {
        void submitOrder(String bankCode);
    }
}
