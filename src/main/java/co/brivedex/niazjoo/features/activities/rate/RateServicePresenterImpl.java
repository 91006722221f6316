/*
 * Runs the screen's two network calls on the io scheduler and delivers their results to the view
 * on the Android main thread. Each call uses a SimpleSubscriber whose hooks toggle the loading and
 * content views. A success field of 1 goes to the view's result method, and any other value goes
 * to showMessage. Every subscription joins one CompositeDisposable, which onFinish clears to
 * cancel whatever is still pending.
 */
package co.brivedex.niazjoo.features.activities.rate;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.requests.rate.RateRequest;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RateServicePresenterImpl implements RateServicePresenter {

    private final RateServiceView view;
    private final RateServiceRepository repository;
    /**
     * Holds every in-flight subscription so that one clear cancels them all.
     */
    private final CompositeDisposable disposables;

    public RateServicePresenterImpl(RateServiceView view, RateServiceRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();

        // Hands itself to the view at once, so the view can call back as soon as construction
        // ends.
        this.view.setPresenter(this);
    }

    /**
     * Nothing is restarted on resume; loads start only when the activity calls loadOrder or
     * setRate.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void loadOrder(int orderId) {

        // Work runs on the io scheduler and results on the main thread, so every view call below
        // touches the UI safely from the main thread.
        repository.fetchOrderDetail(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderCreate>() {
                    @Override
                    protected void beforeEvent() {
                        view.showContent();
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
                    protected void onSuccess(OrderCreate orderCreate) {

                        // Only success 1 counts as a loaded order. For example, 0 shows the
                        // server's message instead, and a null message shows as "null" because of
                        // the string concatenation.
                        if (orderCreate.getSuccess() == 1) {
                            view.showOrder(orderCreate);
                        } else {
                            view.showMessage("" + orderCreate.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }

    @Override
    public void onFinish() {
        // Called from the activity's onPause and releaseResources. clear() ends the running
        // requests but keeps the container usable, so requests after a pause still run.
        disposables.clear();
    }

    @Override
    public void setRate(int orderId, RateRequest rateRequest) {

        repository.setRate(orderId, rateRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponse>() {
                               @Override
                               protected void beforeEvent() {
                                   view.showContent();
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
                               protected void onSuccess(BaseResponse baseResponse) {

                                   if (baseResponse.getSuccess() == 1) {
                                       view.onRateSuccess(baseResponse);
                                   } else {
                                       view.showMessage("" + baseResponse.getUser_message());
                                   }
                               }

                               @Override
                               public void onSubscribe(Disposable d) {
                                   disposables.add(d);
                               }
                           }

                );

    }

}
