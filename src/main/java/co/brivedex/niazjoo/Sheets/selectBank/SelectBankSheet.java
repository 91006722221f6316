package co.brivedex.niazjoo.Sheets.selectBank;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.BaseSheet;
import co.brivedex.niazjoo.adapter.PaymentGateWayAdapter;
import co.brivedex.niazjoo.data.gateway.BankList;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Bottom sheet listing the bank gateways. A tap picks an active bank; confirm hands its code to the
 * listener and closes the sheet.
 */
public class SelectBankSheet extends BaseSheet implements PaymentGateWayAdapter.GateWayCallback {

    ApiInterface apiInterface;
    RequestManager requestManager;

    private BankSelectListener listener;
    private List<BankList.PaymentGateWay> banks;
    private BankList.PaymentGateWay selectedBank;

    private ConstraintLayout layout_loading;
    private RecyclerView recycler;
    private TextView txtTitle;
    private Button btnConfirm;

    private PaymentGateWayAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SelectBankSheet(BankSelectListener listener) {
        this.listener = listener;
    }

    private void loadBanks() {
        apiInterface.getBankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BankList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void setup() {
                        layout_loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void beforeEvent() {
                        layout_loading.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(BankList response) {
                        if (response.getSuccess() == 1 && response.getResults() != null) {
                            banks = response.getResults().getBanks();
                            adapter.setItems(banks);
                        } else {
                            SnackbarUtils.showSnackbar(getActivity(), recycler, "" + response.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        SnackbarUtils.showSnackbar(getActivity(), recycler, getString(R.string.serverErorr));
                    }
                });
    }

    // Checks the radio of the picked row only
    private void showSelection(int position) {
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
            listener.submitOrder(selectedBank.getUnique_code());
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_select_bank;
    }

    @Override
    public void injectDependencies() {
        App.getComponent().injectSelectBankSheet(this);
    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void onViewReady() {
        View view = getView();
        layout_loading = view.findViewById(R.id.layout_loading);
        recycler = view.findViewById(R.id.recycler);
        txtTitle = view.findViewById(R.id.inThis);
        btnConfirm = view.findViewById(R.id.btnConfirm);

        txtTitle.setText(R.string.selectBank);
        btnConfirm.setOnClickListener(v -> confirm());

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PaymentGateWayAdapter(requestManager);
        adapter.setCallback(this);
        recycler.setAdapter(adapter);

        loadBanks();
    }

    @Override
    protected void onDestroyCleanup() {
        // A late response must not reach the unbound views
        disposables.clear();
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
