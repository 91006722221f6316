/*
 * Loads order statuses from an OrderStatusesSource off the main thread and reports the outcome to
 * an OrderListView on the main thread. The constructor registers itself with the view, each load's
 * subscription joins one CompositeDisposable, and onFinish disposes them all.
 */
package co.brivedex.niazjoo.features.activities.order.list;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.Statuses;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class OrderListPresenterImpl implements OrderListPresenter {

    private final OrderListView view;
    private final OrderStatusesSource repository;
    private final CompositeDisposable disposables;

    public OrderListPresenterImpl(OrderListView view, OrderStatusesSource repository) {
        this.view = view;
        this.repository = repository;

        disposables = new CompositeDisposable();

        // Lets the view hold this presenter without the caller passing it back.
        view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        // A disposed CompositeDisposable also disposes anything added later, so a loadStatuses
        // call after this is cancelled as soon as it subscribes.
        disposables.dispose();
    }

    @Override
    public void loadStatuses() {
        // Each call starts a separate request, so overlapping refreshes both reach the view.
        repository.getStatuses().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Statuses>() {


                    @Override
                    protected void setup() {
                        view.showLoading();
                    }

                    @Override
                    protected void beforeEvent() {
                        view.showContent();
                    }

                    @Override
                    protected void onSuccess(Statuses statuses) {

                        // A success of 1 shows the statuses; any other value shows user_message,
                        // and concatenation with "" turns a null message into the text null.
                        if (statuses.getSuccess() == 1) {

                            view.showStatuses(statuses);
                        } else {
                            view.showMessage("" + statuses.getUser_message());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showError();
                        Log.d("onError", ": " + throwable.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Without this, onFinish could not cancel the request.
                        disposables.add(disposable);

                    }
                });
    }
}
