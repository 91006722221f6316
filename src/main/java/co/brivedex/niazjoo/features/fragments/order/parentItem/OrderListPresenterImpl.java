/*
 * Fetches order pages from the data source on the io scheduler and reports them to the view on the
 * main thread. Every request's subscription goes into one CompositeDisposable, and onFinish
 * disposes them all so later replies are dropped. A reply with success code 1 goes to showOrders
 * for the first page or to appendOrders for later pages. Any other code shows the server's user
 * message, and a failure shows the server error.
 */
package co.brivedex.niazjoo.features.fragments.order.parentItem;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.OrderBase;
import co.brivedex.niazjoo.Models.order.OrderStatusRequest;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderListPresenterImpl implements OrderListPresenter {

    private final OrderListView view;
    private final OrderListDataSource dataSource;

    private final CompositeDisposable disposables;

    public OrderListPresenterImpl(OrderListView view, OrderListDataSource orderDataSource) {

        this.view = view;
        this.dataSource = orderDataSource;
        disposables = new CompositeDisposable();
        // Called last, after every field is set, so the view never receives a presenter that is
        // only partly built.
        this.view.setPresenter(this);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

        // Once disposed, the CompositeDisposable also disposes any subscription added later, so
        // requests made after onFinish deliver nothing.
        disposables.dispose();
    }

    @Override
    public void getOrderList(OrderStatusRequest statusId) {
        dataSource.getOrderList(statusId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderBase>() {


                    @Override
                    protected void beforeEvent() {

                        // Shows the content again after setup hid it.
                        view.showContent();

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.hideContent();
                    }

                    @Override
                    protected void onSuccess(OrderBase t) {
                        // With "" + concatenation, a null user message is shown as the text
                        // "null".
                        if (t.getSuccess() == 1) {
                            view.showOrders(t);
                        } else view.showMessage("" + t.getUser_message());

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription is what lets onFinish cancel it.
                        disposables.add(d);
                    }

                });
    }

    @Override
    public void getOrderListMore(OrderStatusRequest statusId) {

        // For later pages, setup shows the loading indicator and turns load-more off. beforeEvent
        // hides the indicator and turns load-more on again.
        dataSource.getOrderListMore(statusId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderBase>() {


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
                    protected void onSuccess(OrderBase t) {
                        if (t.getSuccess() == 1) {
                            // The view, not this presenter, advances the page counter and decides
                            // when the last page is reached.
                            view.appendOrders(t);
                        } else view.showMessage("" + t.getUser_message());

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        // Added like first-page subscriptions, so onFinish also cancels load-more
                        // requests.
                        disposables.add(d);
                    }

                });
    }


}
