package co.brivedex.niazjoo.features.fragments.profile.edit;

import android.util.Log;

import co.brivedex.niazjoo.Models.profile.Profile;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import i.b0;
import i.w;

public class ProfileEditPresenterImpl implements ProfileEditPresenter {

    private final ProfileEditView view;
    private final ProfileEditApi repository;
    private final f.c.a0.b_2 disposables;

    public ProfileEditPresenterImpl(ProfileEditView view, ProfileEditApi repository) {
        this.view = view;
        this.repository = repository;
        disposables = new f.c.a0.b_2();
        // Hands itself back to the view during construction, so the view already holds this
        // presenter before loadProfile or submitProfile can be called.
        this.view.onResult(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadProfile() {

        // On error the request is resubscribed up to AppConstants.retryCount times before
        // onFailure runs. The update request below has no retry.
        repository.getProfile()
                .subscribeOn(f.c.h0.a_2.b())
                .retry(AppConstants.retryCount)
                .observeOn(f.c.z.b.a_2.a())
                .subscribe(new SimpleSubscriber<Profile>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showProgress();
                    }

                    @Override
                    protected void onSuccess(Profile profile) {

                        // A response with a success flag other than 1 still arrives here. In that
                        // case the server's user message is shown instead of the profile.
                        if (profile.getSuccess() == 1) {
                            view.showProfile(profile);
                        } else {
                            // String concatenation turns a null user message into the text "null"
                            // rather than throwing.
                            view.showMessage("" + profile.getUser_message());
                        }

                    }

                    @Override
                    public void onSubscribe(f.c.a0.c_2 d) {

                        // Adds the subscription to disposables, the same set that onFinish acts
                        // on.
                        disposables.c(d);
                    }
                });
    }

    @Override
    public void onFinish() {
        // Acts on the subscriptions of both loadProfile and submitProfile, since both register
        // with the same disposables.
        disposables.d();
    }

    @Override
    public void submitProfile(b0 first_name,
                              b0 last_name,
                              b0 mobile,
                              b0 method,
                              b0 about_me,
                              b0 gender,
                              b0 birth_date,
                              b0 area,
                              b0 lat,
                              b0 lng,
                              b0 coverDel,
                              b0 avatarDel,
                              b0 password,
                              w.b_2 image, w.b_2 cover) {

        // This request has no retry, so a failed update is reported once and is never resent
        // automatically.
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
                .subscribeOn(f.c.h0.a_2.b())
                .observeOn(f.c.z.b.a_2.a())
                .subscribe(new SimpleSubscriber<Profile>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showProgress();
                    }

                    @Override
                    protected void onSuccess(Profile profile) {

                        // The message is shown only on success. onUpdateFinished below runs for
                        // every response that reaches onSuccess, whatever its flag.
                        if (profile.getSuccess() == 1) {
                            view.showMessage("" + profile.getUser_message());
                        }
                        view.onUpdateFinished();

                    }

                    @Override
                    public void onSubscribe(f.c.a0.c_2 d) {

                        disposables.c(d);
                    }
                });
    }

}
