package co.brivedex.niazjoo.features.activities.order.list;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.Statuses;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import f.c.a0.b_2;
import f.c.a0.c_2;

/**
 * Every loadStatuses call subscribes anew, and every subscription is collected in disposables for
 * onFinish.
 */
public class OrderListPresenterImpl implements OrderListPresenter {

    private final OrderListView view;
    private final OrderStatusesSource repository;
    private final b_2 disposables;

    public OrderListPresenterImpl(OrderListView view, OrderStatusesSource repository) {
        this.view = view;
        this.repository = repository;

        disposables = new b_2();

        // Hands itself to the view at once, so the view holds this presenter before the
        // constructor returns.
        view.onResult(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        disposables.d();
    }

    @Override
    public void loadStatuses() {
        repository.getStatuses().subscribeOn(f.c.h0.a_2.b())
                .observeOn(f.c.z.b.a_2.a())
                .subscribe(new SimpleSubscriber<Statuses>() {


                    @Override
                    protected void setup() {
                        // Hides the content and starts the refresh spinner until a result arrives.
                        view.showLoading();
                    }

                    @Override
                    protected void beforeEvent() {
                        // showContent also stops the spinner; showError stops it on failure.
                        view.showContent();
                    }

                    @Override
                    protected void onSuccess(Statuses statuses) {

                        // Only success 1 shows the statuses. Any other value shows the server's
                        // user message instead.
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
                    public void onSubscribe(c_2 disposable) {
                        // Registered so that onFinish, called from releaseResources, covers each
                        // load's subscription.
                        disposables.c(disposable);

                    }
                });
    }
}
