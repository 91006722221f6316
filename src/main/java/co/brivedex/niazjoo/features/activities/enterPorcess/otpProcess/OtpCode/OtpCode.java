/*
 * Checks an SMS code for a phone number. readIntent injects the dependencies and reads the number
 * from the intent, and onViewReady wires the confirm and resend taps. verifyCode builds the
 * request, and signIn, which the register subclass shares, runs it and swaps the confirm button
 * for a progress bar until beforeEvent. On a success value other than 0, saveSession stores the
 * token and user in CurrencyProvider before the main screen opens. Every subscription goes into
 * one CompositeDisposable, which releaseResources disposes.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCode;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.data.menu.AppMenu;
import co.brivedex.niazjoo.data.response.OtpResponse;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.login.LoginResponse;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

/**
 * Second login step for a registered number: the code sent by SMS is checked on the server. On
 * success the token and the user are stored and the main screen opens. OtpCodeWithRegister extends
 * it with the signup fields.
 */
public class OtpCode extends BaseActivity {

    /**
     * Protected so OtpCodeWithRegister can build its own request. It is assigned through
     * OtpCodeInjector.
     */
    protected ApiInterface apiInterface;
    /**
     * Package-private so OtpCodeInjector can set it. It receives the token and user in
     * saveSession.
     */
    CurrencyProvider currencyProvider;
    Retrofit retrofit;

    private TextView txtPhone;
    protected EditText edtCode;
    private Button btnConfirm;
    private TextView txtResend;
    private ProgressBar progressBar;
    /**
     * Read once in readIntent, then shown and sent by both verify and resend.
     */
    protected String phoneNumber;
    /**
     * Protected so the subclass can add its bus subscription to the same container, which is
     * released with the rest.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_otp_code;
    }

    @Override
    public void readIntent() {
        // OtpCodeWithRegister overrides this method with its own injection call and reads the same
        // extra.
        App.getComponent().injectOtpCode(this);
        // Written by ActivityNavigator.openOtpCode.
        phoneNumber = getIntent().getStringExtra("PhoneNumberTag");
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        txtPhone = findViewById(R.id.txtPhone);
        edtCode = findViewById(R.id.edtCode);
        btnConfirm = findViewById(R.id.btnConfirm);
        txtResend = findViewById(R.id.txtResend);
        progressBar = findViewById(R.id.progressBar);

        txtPhone.setText(phoneNumber);
        btnConfirm.setOnClickListener(v -> verifyCode());
        // Resend leaves the loading state alone, so it can be tapped even while a verify is
        // running.
        txtResend.setOnClickListener(v -> resendCode());
    }

    private void showLoading() {
        // INVISIBLE keeps the button's place in the layout and blocks further taps until
        // hideLoading.
        btnConfirm.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * There is no push service, so push_id goes out as null and Retrofit leaves it out.
     */
    protected void verifyCode() {
        // The code goes out as typed, with no empty or length check here.
        signIn(apiInterface.verifyOtpCode(phoneNumber, edtCode.getText().toString(), null, "android"));
    }

    /**
     * Both login screens share this method. Subclasses pass in their own request, while this
     * method owns the loading state, the error text, the session save and the navigation.
     */
    protected void signIn(Observable<LoginResponse> request) {
        showLoading();
        // Network work runs on io and the callbacks run on the main thread, where the views
        // change.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void setup() {
                    }

                    @Override
                    protected void beforeEvent() {
                        // Restores the confirm button so a wrong code can be entered again.
                        hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        SnackbarUtils.showSnackbar(OtpCode.this, edtCode, getResources().getString(R.string.serverErorr));
                    }

                    @Override
                    protected void onSuccess(LoginResponse response) {
                        // success 0 shows the server's message; any other value signs the user in.
                        if (response.getSuccess() == 0) {
                            // "" + keeps a null user_message from throwing; the snackbar shows
                            // null instead.
                            SnackbarUtils.showSnackbar(OtpCode.this, edtCode, "" + response.getUser_message());
                        } else {
                            // The session is stored first, so it is in place by the time the main
                            // screen opens.
                            saveSession(currencyProvider, response);
                            ActivityNavigator.openMainActivity(OtpCode.this);
                        }
                    }
                });
    }

    private void resendCode() {
        // Asks the server to send a new code to the same number, without touching the loading
        // state.
        apiInterface.sendOtp(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OtpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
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
                        SnackbarUtils.showSnackbar(OtpCode.this, edtCode, getResources().getString(R.string.serverErorr));
                    }

                    @Override
                    protected void onSuccess(OtpResponse response) {
                        // Success 0 shows the server's message, and any other value shows the
                        // fixed code-resent text; for example, success 1 gives
                        // R.string.codeResent.
                        SnackbarUtils.showSnackbar(OtpCode.this, edtCode, response.getSuccess() == 0
                                ? "" + response.getUser_message() : getResources().getString(R.string.codeResent));
                    }
                });
    }

    /**
     * Stores the token for the request headers and the user for the session.
     */
    private static void saveSession(CurrencyProvider currencyProvider, LoginResponse response) {
        // When results is null nothing is stored, and signIn still goes on to open the main
        // screen.
        if (response.getResults() != null) {
            currencyProvider.setToken(response.getResults().getToken());
            // A fresh Results is built with only the user set, so its credit stays at 0.
            AppMenu.Results userData = new AppMenu.Results();
            userData.setUser(response.getResults().getUser());
            currencyProvider.setUserData(userData);
        }
    }

    @Override
    public void releaseResources() {
        // Disposes the login, the resend and any subclass subscriptions together.
        disposables.dispose();
    }
}
