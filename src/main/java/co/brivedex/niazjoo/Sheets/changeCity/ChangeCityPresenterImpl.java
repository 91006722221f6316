package co.brivedex.niazjoo.Sheets.changeCity;

import android.util.Log;

import co.brivedex.niazjoo.Models.profile.Profile;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import f.c.a0.b_2;
import f.c.a0.c_2;

/**
 * Runs the city update request and reports loading, errors and the result to the view.
 */
public class ChangeCityPresenterImpl implements ChangeCityPresenter {

    private final ChangeCityView view;
    private final CityProfileSource model;

    private final b_2 disposables;

    public ChangeCityPresenterImpl(ChangeCityView view, CityProfileSource taskRepository) {

        this.view = view;
        this.model = taskRepository;

        disposables = new b_2();

        // Registers with the view during construction, so the view holds this presenter before any
        // call.
        view.setPresenter(this);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        disposables.d();
    }

    @Override
    public void updateCity(int cityId, int stateId) {

        model.fetchCityProfile(cityId, stateId)
                .subscribeOn(f.c.h0.a_2.b())
                .observeOn(f.c.z.b.a_2.a())
                .subscribe(new SimpleSubscriber<Profile>() {

                    @Override
                    public void onSubscribe(c_2 disposable) {
                        // Each request's subscription is added to disposables, which onFinish acts
                        // on.
                        disposables.c(disposable);
                    }

                    @Override
                    protected void beforeEvent() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {

                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(Profile profile) {
                        // The user message shows only when success is 1, but onProfileUpdated runs
                        // for every response that arrives, whatever its success value.
                        if (profile.getSuccess() == 1)
                            view.showMessage("" + profile.getUser_message());

                        view.onProfileUpdated();
                    }
                });
    }
}
