/*
 * Sends the phone number to the OTP endpoint and steers the login screen by the reply. requestOtp
 * locks the form through showLoading, runs sendOtp on the io scheduler with results on the main
 * thread, and retries failed attempts before reporting an error. Both the failure and success
 * paths unlock the form through hideLoading. On success, the reply either shows the server's
 * message or opens the verification screen in one of two modes, and each subscription is collected
 * in one CompositeDisposable.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.login;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.AuthorizationChecker;
import co.brivedex.niazjoo.data.response.OtpResponse;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

class LoginPresenter {

    private final ApiInterface apiInterface;
    private final LoginView view;
    private io.reactivex.disposables.CompositeDisposable disposables;


    LoginPresenter(ApiInterface apiInterface1,
                   LoginView view,
                   CurrencyProvider authRepository) {
        this.apiInterface = apiInterface1;
        this.view = view;
        disposables = new io.reactivex.disposables.CompositeDisposable();

    }

    void dispose() {
    }

    void requestOtp(final String phone) {
        // Loading is shown before subscribing, so the form stays locked through every retry until
        // onFailure or onSuccess calls hideLoading.
        view.showLoading();
        apiInterface.sendOtp(phone).
                subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retry(AppConstants.RETRY_COUNT)
                .subscribe(new SimpleSubscriber<OtpResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    protected void beforeEvent() {

                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        view.hideLoading();
                        view.showError(t.getMessage()
                        );
                    }

                    @Override
                    protected void setup() {

                    }

                    @Override
                    protected void onSuccess(OtpResponse response) {
                        view.hideLoading();
                        if (response != null) {
                            // A success value of 0 shows the server's user message and keeps the
                            // user on the form; any other value is treated as accepted.
                            if (response.getSuccess() == 0) {
                                view.showServerError(response.getUser_message());
                            } else {
                                // With null results nothing follows: the form is already unlocked
                                // and no screen opens.
                                if (response.getResults() != null) {
                                    // A number with no account yet opens the code screen with the
                                    // signup fields. A registered one gets the plain verification flow.
                                    if (!AuthorizationChecker.isAuthorized(
                                            response.getResults().getStatus())) {
                                        view.navigateToVerifyUpdate(phone);
                                    } else {
                                        view.navigateToVerify(phone);
                                    }
                                }
                            }
                        }
                    }
                });
    }

}
