package co.brivedex.niazjoo.features.fragments.basket;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.Cart;
import co.brivedex.niazjoo.Models.product.ProductListRequest;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import f.c.a0.b_2;
import f.c.a0.c_2;

public class BasketPresenterImpl implements BasketPresenter {

    private final BasketView view;
    private final BasketDataSource dataSource;
    private final b_2 disposables;

    public BasketPresenterImpl(BasketView view, BasketDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        disposables = new b_2();
        // Hands itself to the view, which stores it as its presenter.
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
    public void loadBasket(ProductListRequest productListRequest) {

        dataSource.getBasket(
                productListRequest).
                subscribeOn(f.c.h0.a_2.b())
                .observeOn(f.c.z.b.a_2.a()).
                subscribe(new SimpleSubscriber<Cart>() {
                    @Override
                    protected void beforeEvent() {
                        view.showContent();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A failure leaves the list visible and the local rows untouched, unlike a
                        // non-success response.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showLoading();

                    }

                    @Override
                    protected void onSuccess(Cart cart) {
                        // Only a success value of 1 counts. Anything else goes to
                        // showErrorMessage, which empties the local cart.
                        if (cart.getSuccess() == 1) {
                            view.showBasket(cart);
                        } else {
                            // Appending "" turns a null message into the text "null" instead of
                            // passing null.
                            view.showErrorMessage(cart.getUser_message() + "");
                        }

                    }

                    @Override
                    public void onSubscribe(c_2 d) {
                        disposables.c(d);
                    }
                });

    }
}
