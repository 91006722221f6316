/*
 * Loads a province's cities for a CityStateView and translates the outcome into view calls. The
 * constructor registers itself with the view. loadCities fetches from the CitySource on the IO
 * scheduler and delivers results on the Android main thread. Each subscription is added to a
 * shared CompositeDisposable, which onFinish disposes to stop pending requests. A response counts
 * as a success only when getSuccess() is 1, so any other value shows the server's user message
 * instead.
 */
package co.brivedex.niazjoo.Sheets.cityStateSheet;

import android.content.Context;
import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.CityResponse;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CityStatePresenterImpl implements CityStatePresenter {

    private final CityStateView view;
    private final CitySource source;
    private final Context context;
    private final CompositeDisposable disposables;


    public CityStatePresenterImpl(Context context, CityStateView cityView, CitySource source) {
        this.view = cityView;
        this.source = source;
        this.context = context;
        this.disposables = new CompositeDisposable();
        // Registering here means the view's presenter reference points to this instance as soon as
        // it is constructed.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        // Once disposed, a CompositeDisposable immediately disposes anything added later, so
        // loadCities calls after onFinish get cancelled on subscribe.
        disposables.dispose();
    }

    @Override
    public void loadCities(int provinceID) {
        // The network call runs on the IO scheduler, and every callback below touches views on the
        // main thread.
        source.getCities(context, provinceID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CityResponse>() {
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
                    protected void onSuccess(CityResponse cityResponse) {
                        // For example, a response with success 0 goes to showError. Concatenating
                        // with "" turns a null message into the text "null" rather than passing
                        // null.
                        if (cityResponse.getSuccess() == 1)
                            view.onCitiesLoaded(cityResponse);
                        else
                            view.showError("" + cityResponse.getUser_message());

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the Disposable lets onFinish cancel this request if it is still
                        // in flight.
                        disposables.add(d);
                    }
                });
    }
}
