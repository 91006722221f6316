/*
 * Drives profile editing between a ProfileEditView and a ProfileEditApi source. The constructor
 * registers the presenter with the view. loadProfile fetches the profile and submitProfile sends
 * the edited fields. Each request runs on the io scheduler and delivers its result on the Android
 * main thread. Both requests add their Disposable to one shared CompositeDisposable, and onFinish
 * disposes it, which cancels any request still running. A disposed CompositeDisposable disposes
 * whatever is added to it later, so any request started after onFinish is cancelled at once.
 */
package co.brivedex.niazjoo.features.fragments.profile.edit;

import android.util.Log;

import co.brivedex.niazjoo.Models.profile.Profile;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileEditPresenterImpl implements ProfileEditPresenter {

    private final ProfileEditView view;
    private final ProfileEditApi repository;
    /**
     * Shared by both request kinds, so a single dispose in onFinish reaches every request this
     * presenter started.
     */
    private final CompositeDisposable disposables;

    public ProfileEditPresenterImpl(ProfileEditView view, ProfileEditApi repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        // This object is handed out before the constructor returns, so the three fields above are
        // assigned first and are already set when the view receives the presenter.
        this.view.setPresenter(this);
    }

    /**
     * Does nothing, so no data loads until loadProfile is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void loadProfile() {

        // On error the request is resubscribed up to AppConstants.RETRY_COUNT times before
        // onFailure runs. The update request below has no retry.
        repository.getProfile()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Profile>() {
                    @Override
                    protected void beforeEvent() {
                        // Hides the progress indicator that setup showed for this request.
                        view.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Only an error that survives every retry reaches here. A generic error is
                        // shown, and the message is logged under the tag onError; a null message
                        // is logged as the text null.
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showProgress();
                    }

                    @Override
                    protected void onSuccess(Profile profile) {

                        // A success flag of 1 shows the profile, and any other value shows the
                        // server's user message instead. The empty-string prefix turns a null
                        // message into the text null rather than passing null on.
                        if (profile.getSuccess() == 1) {
                            view.showProfile(profile);
                        } else {
                            view.showMessage("" + profile.getUser_message());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        // Collected so that onFinish can cancel this request if the screen goes
                        // away before it completes.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onFinish() {
        disposables.dispose();
    }

    /**
     * Forwards the thirteen text parts and the two file parts to repository.updateProfile
     * unchanged and in the same order. Every text part is a RequestBody, so swapping two arguments
     * would still compile; only the position ties each value to its field.
     */
    @Override
    public void submitProfile(RequestBody first_name,
                              RequestBody last_name,
                              RequestBody mobile,
                              RequestBody method,
                              RequestBody about_me,
                              RequestBody gender,
                              RequestBody birth_date,
                              RequestBody area,
                              RequestBody lat,
                              RequestBody lng,
                              RequestBody coverDel,
                              RequestBody avatarDel,
                              RequestBody password,
                              MultipartBody.Part image, MultipartBody.Part cover) {

        repository.updateProfile(first_name,
                last_name,
                mobile,
                method,
                about_me,
                gender,
                birth_date,
                area,
                lat,
                lng,
                coverDel,
                avatarDel,
                password,
                image,
                cover)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Profile>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Any failure of the single update attempt shows the generic error and
                        // logs the message, as in loadProfile.
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        // Shows the progress indicator, which beforeEvent hides again.
                        view.showProgress();
                    }

                    @Override
                    protected void onSuccess(Profile profile) {

                        // The server's message is shown either way; only a success flag of 1
                        // finishes the update and leaves the form.
                        view.showMessage("" + profile.getUser_message());
                        if (profile.getSuccess() == 1) {
                            view.onUpdateFinished();
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        // Tracked like the load request, so onFinish also cancels an update that
                        // is still in flight.
                        disposables.add(d);
                    }
                });
    }

}
