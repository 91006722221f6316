/*
 * Fetches order details from the repository and reports them to the view. Each load subscribes on
 * the io scheduler and delivers on the main thread. It stores its Disposable in a shared
 * CompositeDisposable, which onFinish disposes. The constructor registers the presenter with the
 * view through setPresenter.
 */
package co.brivedex.niazjoo.features.activities.order.detail;

import android.util.Log;

import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class OrderDetailPresenterImpl implements OrderDetailPresenter {

    private final OrderDetailView view;
    private final OrderDetailRepository repository;
    private final CompositeDisposable disposables;

    public OrderDetailPresenterImpl(OrderDetailView view, OrderDetailRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadOrderDetail(int orderId) {

        // Each call makes a new request and does not cancel earlier ones, so overlapping loads
        // each update the view.
        repository.getOrderDetail(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderCreate>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onFailure(Throwable th) {
                        view.showServerError();
                        Log.d("onError", ": " + th.getMessage());
                    }

                    @Override
                    protected void setup() {
                        // setup shows the loading state and beforeEvent restores the content;
                        // SimpleSubscriber decides when each hook runs.
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(OrderCreate response) {
                        // A response with success 1 is rendered; any other value shows the
                        // server's user_message, which becomes the text "null" if absent.
                        if (response.getSuccess() == 1) {
                            view.showOrderDetail(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    protected void beforeEvent() {
                        view.showContent();
                    }
                });

    }

    @Override
    public void onFinish() {
        disposables.dispose();
    }

}
