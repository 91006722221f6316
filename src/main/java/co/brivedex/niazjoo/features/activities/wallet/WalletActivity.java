/*
 * Binds the toolbar, balance text, progress bar, transaction list and charge button once in
 * onViewReady, then on each onResume starts two independent requests through apiInterface: one for
 * the app menu that carries the balance, and one for the transaction list. Both run on the io
 * scheduler, deliver on the main thread and register their Disposable in the shared disposables,
 * which releaseResources disposes. Only the transaction request drives the progress bar, and a
 * failure of either request shows a snackbar anchored on the balance text.
 */
package co.brivedex.niazjoo.features.activities.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.walletCharge.WalletChargeSheet;
import co.brivedex.niazjoo.adapter.WalletTransactionAdapter;
import co.brivedex.niazjoo.data.menu.AppMenu;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.ui.wallet.Transactions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the wallet balance (the credit of application/index) and the wallet transactions. The
 * charge button opens WalletChargeSheet, where the amount is typed. Both load again on every
 * resume, so a charge shows on return.
 */
public class WalletActivity extends BaseActivity implements Transactions.Listener {

    /**
     * Package-private so WalletActivityInjector can assign it. readIntent fills it through the app
     * component, and both load methods call it.
     */
    ApiInterface apiInterface;

    private TextView txtBalance;
    private ProgressBar progressBar;
    private WalletTransactionAdapter adapter;
    /**
     * Holds the Disposable of every request started by loadBalance and loadTransactions, across
     * all resumes.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void readIntent() {
        App.getComponent().injectWalletActivity(this);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.walletTitle);
        findViewById(R.id.toolbar_menu).setOnClickListener(v -> onBackPressed());
        txtBalance = findViewById(R.id.txtBalance);
        progressBar = findViewById(R.id.progressBar);

        RecyclerView rvTransactions = findViewById(R.id.rvTransactions);
        adapter = new WalletTransactionAdapter(this, this);
        rvTransactions.setAdapter(adapter);

        findViewById(R.id.btnCharge).setOnClickListener(v -> {
            WalletChargeSheet sheet = WalletChargeSheet.newInstance("");
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two requests are not chained: either may finish first, and each failure shows its
        // own snackbar.
        loadBalance();
        loadTransactions();
    }

    private void loadBalance() {
        apiInterface.getAppMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<AppMenu>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets releaseResources cut off this request if it is
                        // still running.
                        disposables.add(d);
                    }

                    @Override
                    protected void setup() {
                    }

                    @Override
                    protected void beforeEvent() {
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        SnackbarUtils.showSnackbar(WalletActivity.this, txtBalance, getResources().getString(R.string.serverErorr));
                    }

                    @Override
                    protected void onSuccess(AppMenu appMenu) {
                        // The balance is shown only when success is 1 and results is present. A
                        // credit of 25000 becomes "25,000" through formatPrice, with the unitPrice
                        // string appended. Otherwise the server's user_message is shown, and a
                        // null message prints as "null".
                        if (appMenu.getSuccess() == 1 && appMenu.getResults() != null)
                            txtBalance.setText(AppUtils.formatPrice(String.valueOf(appMenu.getResults().getCredit())) + getResources().getString(R.string.unitPrice));
                        else
                            SnackbarUtils.showSnackbar(WalletActivity.this, txtBalance, "" + appMenu.getUser_message());
                    }
                });
    }

    private void loadTransactions() {
        // Shown before subscribing and hidden again in beforeEvent. The balance request never
        // touches it.
        progressBar.setVisibility(View.VISIBLE);
        apiInterface.getTransactions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Transactions>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void setup() {
                    }

                    @Override
                    protected void beforeEvent() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Anchored on txtBalance as well, so both requests report errors in the
                        // same place.
                        SnackbarUtils.showSnackbar(WalletActivity.this, txtBalance, getResources().getString(R.string.serverErorr));
                    }

                    @Override
                    protected void onSuccess(Transactions transactions) {
                        // The list changes only on success 1 with results present. On any other
                        // response the old items stay and the user_message is shown.
                        if (transactions.getSuccess() == 1 && transactions.getResults() != null) {
                            // setItems does not notify by itself.
                            adapter.setItems(transactions.getResults().getTransactions());
                            adapter.notifyDataSetChanged();
                        } else
                            SnackbarUtils.showSnackbar(WalletActivity.this, txtBalance, "" + transactions.getUser_message());
                    }
                });
    }

    @Override
    public void releaseResources() {
        // Disposes every request still registered. From then on the composite also disposes any
        // Disposable added later at once, so a load started afterwards is cut off immediately.
        disposables.dispose();
    }
}
