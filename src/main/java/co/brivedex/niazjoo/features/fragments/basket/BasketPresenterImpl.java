/*
 * Runs each basket request on the RxJava IO scheduler and delivers its result on the Android main
 * thread. Every outcome becomes a view call: loading at setup, content before events, then either
 * the basket or the server's message on a reply, and a server error on failure. Every subscription
 * goes into one CompositeDisposable, which onFinish disposes.
 */
package co.brivedex.niazjoo.features.fragments.basket;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.Cart;
import co.brivedex.niazjoo.Models.product.ProductListRequest;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasketPresenterImpl implements BasketPresenter {

    private final BasketView view;
    private final BasketDataSource dataSource;
    private final CompositeDisposable disposables;

    public BasketPresenterImpl(BasketView view, BasketDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();
        // Registers itself with the view, which stores the reference through setPresenter.
        view.setPresenter(this);
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        // A disposed CompositeDisposable disposes any subscription added later at once, so loads
        // started after onFinish deliver nothing to the view.
        disposables.dispose();
    }


    @Override
    public void loadBasket(ProductListRequest productListRequest) {

        dataSource.getBasket(
                productListRequest).
                subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new SimpleSubscriber<Cart>() {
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
                    protected void onSuccess(Cart cart) {
                        // Any code other than 1 goes to showErrorMessage, which also empties the
                        // local cart table.
                        if (cart.getSuccess() == 1) {
                            view.showBasket(cart);
                        } else {
                            view.showErrorMessage(cart.getUser_message() + "");
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onFinish can cancel an in-flight request.
                        disposables.add(d);
                    }
                });

    }
}
