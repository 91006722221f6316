/*
 * Sends a wallet charge request and hands off to the payment page. newInstance stores a suggested
 * amount, and injectDependencies reads it after injection. onViewReady prefills the field with it
 * and wires confirm to charge. charge validates the typed value, posts it on the io scheduler and
 * handles the answer on the main thread. The subscription is kept in disposables so that
 * onDestroyCleanup can clear it.
 */
package co.brivedex.niazjoo.Sheets.walletCharge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.BaseSheet;
import co.brivedex.niazjoo.data.payment.PaymentResponse;
import co.brivedex.niazjoo.features.wallet.WalletChargeRequest;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Bottom sheet for charging the wallet. Confirm sends the amount and opens the returned payment
 * page in the browser.
 */
public class WalletChargeSheet extends BaseSheet {

    ApiInterface apiInterface;
    RequestManager requestManager;

    /**
     * May be null when no arguments were given; setText then leaves the field empty.
     */
    private String amount;

    private EditText edtAmount;
    private Button btnConfirm;
    private ProgressBar loading;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public static WalletChargeSheet newInstance(String amount) {
        WalletChargeSheet sheet = new WalletChargeSheet();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        sheet.setArguments(bundle);
        return sheet;
    }

    private void charge() {
        // Only emptiness is checked, after trimming, so "  " counts as empty. Any other text,
        // digits or not, is sent as the trimmed value.
        String value = edtAmount.getText().toString().trim();
        if (value.isEmpty()) {
            edtAmount.setError(getString(R.string.walletChargeEmpty));
            return;
        }
        apiInterface.setWalletChargeRequest(new WalletChargeRequest(value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<PaymentResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets onDestroyCleanup cancel a request still in
                        // flight.
                        disposables.add(d);
                    }

                    @Override
                    protected void setup() {
                        loading.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps the button's space in the layout, unlike GONE, and the
                        // hidden button cannot be tapped again.
                        btnConfirm.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    protected void beforeEvent() {
                        // Undoes setup by hiding the bar and showing the button again.
                        loading.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onSuccess(PaymentResponse response) {
                        // The payment itself happens on the bank page
                        if (response.getSuccess() == 1 && response.getResults() != null) {
                            // Both a success flag of 1 and non-null results are needed before the
                            // URL is read. For example, a success of 0 leads to the snackbar even
                            // if results are present.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getResults().getUrl())));
                            dismiss();
                        } else {
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of passing null on.
                            SnackbarUtils.showSnackbar(getActivity(), edtAmount, "" + response.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Every error delivered here shows the same generic server text, whatever
                        // its cause.
                        SnackbarUtils.showSnackbar(getActivity(), edtAmount, getString(R.string.serverErorr));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_wallet_charge;
    }

    @Override
    public void injectDependencies() {
        App.getComponent().injectWalletChargeSheet(this);
        if (getArguments() != null) {
            amount = getArguments().getString("amount");
        }
    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void onViewReady() {
        View view = getView();
        edtAmount = view.findViewById(R.id.edtAmount);
        btnConfirm = view.findViewById(R.id.btnConfirm);
        loading = view.findViewById(R.id.loading);

        edtAmount.setText(amount);
        btnConfirm.setOnClickListener(v -> charge());
    }

    @Override
    protected void onDestroyCleanup() {
        // A late response must not reach the unbound views
        disposables.clear();
    }
}
