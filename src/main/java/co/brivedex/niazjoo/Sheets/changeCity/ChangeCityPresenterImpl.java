/*
 * Sends a city and state change through CityProfileSource, running the request on the io scheduler
 * and reporting back on the main thread through ChangeCityView. Every request's disposable joins
 * one CompositeDisposable, so onFinish cancels all pending requests. Once the composite is
 * disposed, it also disposes anything added later, so an updateCity call after onFinish is
 * cancelled as soon as it subscribes.
 */
package co.brivedex.niazjoo.Sheets.changeCity;

import android.util.Log;

import co.brivedex.niazjoo.Models.profile.Profile;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangeCityPresenterImpl implements ChangeCityPresenter {

    private final ChangeCityView view;
    private final CityProfileSource model;

    private final CompositeDisposable disposables;

    public ChangeCityPresenterImpl(ChangeCityView view, CityProfileSource taskRepository) {

        this.view = view;
        this.model = taskRepository;

        disposables = new CompositeDisposable();

        // Registers itself with the view while still inside its own constructor.
        view.setPresenter(this);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        disposables.dispose();
    }

    @Override
    public void updateCity(int cityId, int stateId) {

        model.fetchCityProfile(cityId, stateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Profile>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    protected void beforeEvent() {
                        // Asks the view to hide the spinner and show the confirm button again.
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {

                        view.showServerError();
                        // Only the error message is logged; the view shows a generic server error
                        // instead.
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        // Asks the view to show its loading state.
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(Profile profile) {
                        // The server's message shows for every answer; onProfileUpdated runs only
                        // when success is 1.
                        view.showMessage("" + profile.getUser_message());
                        if (profile.getSuccess() == 1)
                            view.onProfileUpdated();
                    }
                });
    }
}
