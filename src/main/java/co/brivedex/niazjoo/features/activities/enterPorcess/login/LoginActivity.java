/*
 * Phone-number entry screen that requests an OTP. When the view is ready it sets up the rules
 * checkbox and opens the Play services phone-hint picker, and a picked number is written into the
 * phone field. The field's text watcher enables submit only for 11-character numbers starting with
 * 09. Submit requires the rules box to be checked and hands the number to LoginPresenter, whose
 * callbacks lock the form while the request runs, then either open the code screen in signup or
 * plain-verify mode or show an error.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.login;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.textfield.TextInputEditText;

public class LoginActivity extends BaseActivity
        implements LoginView,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {


    @BindView(R.id.phoneText)
    TextInputEditText phoneText;
    @BindView(R.id.submit)
    AppCompatButton submit;
    @BindView(R.id.progressBarSubmit)
    ProgressBar progressBarSubmit;
    @BindView(R.id.cbRolls)
    CheckBox cbRolls;

    @BindString(R.string.checkRollsError)
    String checkRollsError;
    @BindString(R.string.onError)
    String onErrorText;

    /**
     * Both are set through LoginInjector by the component call in readIntent, which then builds
     * the presenter from them, so injection must come before construction.
     */
    CurrencyProvider authRepository;
    ApiInterface apiInterface;
    private GoogleApiClient googleApiClient;
    private LoginPresenter presenter;
    /**
     * Set in readIntent; requestPhoneHint passes it to setupRulesCheckBox, so readIntent has to
     * have run before onViewReady.
     */
    private LoginActivity activity;


    /**
     * Disabled pairs enabled=false with 0.3 alpha, and enableSubmitButton reverses both;
     * handleTextChange is the only caller of either.
     */
    private void disableSubmitButton() {
        submit.setEnabled(false);
        submit.setAlpha(0.3f);
    }

    private void enableSubmitButton() {
        submit.setEnabled(true);
        submit.setAlpha(1f);
    }

    private void requestPhoneHint() {

        AppUtils.setupRulesCheckBox(activity, cbRolls);

        GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(this);
        googleApiClientBuilder.addConnectionCallbacks(this);
        // enableAutoManage ties the client's connection to this activity's lifecycle and routes
        // unresolved connection failures to onConnectionFailed.
        googleApiClientBuilder.enableAutoManage(this, this);
        googleApiClientBuilder.addApi(Auth.CREDENTIALS_API);
        googleApiClient = googleApiClientBuilder.build();
        googleApiClient.connect();
        HintRequest.Builder hintRequestBuilder =
                new HintRequest.Builder();

        CredentialPickerConfig.Builder builder1 = new CredentialPickerConfig.Builder();
        builder1.setShowCancelButton(true);
        hintRequestBuilder.setHintPickerConfig(builder1.build());
        // Asks the picker for phone-number identifiers and shows a cancel button.
        hintRequestBuilder.setPhoneNumberIdentifierSupported(true);
        HintRequest hintRequest = hintRequestBuilder.build();
        PendingIntent hintPickerIntent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest);
        try {
            // Request code 200 is matched in onActivityResult; the null and zero arguments add no
            // fill-in intent and no flags.
            this.startIntentSenderForResult(hintPickerIntent.getIntentSender(), 200, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // If the picker cannot start, the user types the number by hand.
            Log.e("otp", "Could not start hint picker Intent", e);
        }
    }

    @OnTextChanged(R.id.phoneText)
    protected void handleTextChange(CharSequence s) {
        if (isValidPhone(s)) enableSubmitButton();
        else disableSubmitButton();
    }


    private boolean isValidPhone(CharSequence phoneNumber) {
        // Only length and prefix are checked: "09" followed by nine more characters is length 11
        // and passes, while a 10-character string or one starting "9" fails.
        return phoneNumber.length() == 11 && phoneNumber.toString().startsWith("09");
    }

    @OnClick(R.id.submit)
    void submit() {
        // The request is sent only with the rules box checked; otherwise a snackbar shows the
        // rules error. A null Editable sends nothing.
        if (cbRolls.isChecked()) {
            if (phoneText.getText() != null)
                presenter.requestOtp(phoneText.getText().toString());
        } else SnackbarUtils.showSnackbar(this, phoneText, checkRollsError);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:

                // -1 is Activity.RESULT_OK, so a cancelled picker or missing data only logs.
                if (resultCode == -1 && data != null) {
                    Credential cred = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    // Each "+98" in the credential id becomes "0", so "+98" followed by ten digits
                    // yields an 11-character string starting with 0. setText then fires
                    // handleTextChange, which enables submit if the result starts with 09. A null
                    // credential writes "", which keeps submit disabled.
                    String phone = cred != null ? cred.getId().replace("+98", "0") : "";
                    phoneText.setText("" + phone);
                } else Log.e("cred.getId", "" + "1008" + " else");
                break;
            default:

        }
    }

    @Override
    public void showError(String error) {
        // Shows the fixed onError string instead of the given error text.
        SnackbarUtils.showSnackbar(this, progressBarSubmit, onErrorText);
    }

    @Override
    public void showLoading() {
        lockForm();
    }


    @Override
    public void hideLoading() {
        unlockForm();
    }


    @Override
    public void navigateToVerifyUpdate(String phone) {
        // Opens the code screen in its register variant, used by the presenter for numbers whose
        // status is not authorized.
        ActivityNavigator.openOtpCodeWithRegister(this, phone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_login;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        requestPhoneHint();
    }


    @Override
    public void readIntent() {
        ((App) this.getApplication()).getComponent()
                .injectLoginActivity(this);
        presenter = new LoginPresenter(apiInterface,
                this,
                authRepository);
        activity = this;
    }

    @Override
    public void releaseResources() {

    }



    @Override
    public void showServerError(String text) {
        SnackbarUtils.showSnackbar(this, progressBarSubmit, text);
    }

    @Override
    public void navigateToVerify(String phone) {
        ActivityNavigator.openOtpCode(this, phone, false);
    }


    /**
     * Reverses lockForm: the field becomes editable again, the progress bar collapses and submit
     * reappears.
     */
    private void unlockForm() {
        phoneText.setEnabled(true);
        progressBarSubmit.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);


    }

    /**
     * Disabling the field and hiding submit block edits and repeat submits during a request;
     * INVISIBLE keeps the button's space so the progress bar swaps in without the layout shifting.
     */
    private void lockForm() {
        phoneText.setEnabled(false);
        submit.setVisibility(View.INVISIBLE);
        progressBarSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown of the presenter runs after the superclass's own destroy work.
        presenter.dispose();
    }

    /**
     * This and the two callbacks below are registered with the client in requestPhoneHint and take
     * no action.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


}
