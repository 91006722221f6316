/*
 * Asks the server for version and authorization status on a background thread, then tells a
 * SplashView on the main thread whether to show a server message, ask for an update, or go to the
 * main or login screen. checkVersion shows progress, retries a failed request, and adds its
 * subscription to a composite disposable; release disposes that composite so a late response no
 * longer reaches the view. The response is checked in a fixed order: a success flag of 0 shows the
 * user message, then an invalid Firebase token sends the user to login, then the update
 * requirement is tested before login state.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen;

import android.util.Log;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.AuthorizationChecker;
import co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

class SplashPresenter {

    private final ApiInterface apiInterface;
    private final SplashView view;
    /**
     * Holds the request subscription. After release disposes it, any subscription added later is
     * disposed at once, so calling checkVersion after release delivers nothing.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    SplashPresenter(ApiInterface apiInterface,
                    SplashView view,
                    CurrencyProvider userSession) {
        this.apiInterface = apiInterface;
        this.view = view;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    void checkVersion() {
        view.showProgress();
        apiInterface.checkVersionAuthorization()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CheckVersionAuthorizationResponse>() {
                    @Override
                    protected void beforeEvent() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registering the subscription here is what lets release cancel an
                        // in-flight request.
                        disposables.add(d);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        view.hideProgress();
                        view.showError(t.getMessage());
                    }

                    @Override
                    protected void setup() {
                    }

                    @Override
                    protected void onSuccess(CheckVersionAuthorizationResponse obj) {
                        view.hideProgress();
                        if (obj != null) {
                            // A flag of 0 only shows the message and does not navigate. On
                            // SplashScreen the six second fallback timer then decides the route.
                            if (obj.getSuccess() == 0) {
                                view.showServerMessage(obj.getUser_message());
                            } else {
                                if (obj.getResults() != null) {
                                    // The invalid-token check runs before the update check.
                                    // Returning here also skips the log line below.
                                    if (AuthorizationChecker.isInvalidFirebaseToken(obj.getResults().getIs_invalid_firebase_token())) {
                                        view.navigateToLogin();
                                        return;
                                    }

                                    // If the update or android section is missing, this method
                                    // neither shows the sheet nor navigates, and the decision is
                                    // left to the view's own fallback.
                                    if (obj.getResults().getUpdate() != null && obj.getResults().getUpdate().getAndroid() != null) {
                                        if (AuthorizationChecker.isUpdateRequired(obj.getResults().getUpdate().getAndroid().getLast_version())) {
                                            view.showUpdateRequired(obj.getResults());
                                        } else {
                                            if (AuthorizationChecker.isUserLoggedIn(obj.getResults().getUser_login())) {
                                                view.navigateToMain();
                                            } else {
                                                view.navigateToLogin();
                                            }
                                        }
                                    }
                                    // Logs the login value for every non-null results object that
                                    // did not take the invalid-token return.
                                    Log.d("getUser_login", ": " + obj.getResults().getUser_login());
                                }
                            }
                        }
                    }
                });
    }

    void release() {
        disposables.dispose();
    }


}
