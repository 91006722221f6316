/*
 * Drives the product detail screen. Each request method calls ProductDetailApi, runs the call on
 * the io scheduler, delivers the result on the Android main thread and reports to
 * ProductDetailView through SimpleSubscriber hooks. A response whose success field is 1 goes to
 * the view's result method; any other value is shown as the server's user message, and errors go
 * to showError. All subscriptions share one CompositeDisposable, so onFinish cancels every request
 * in flight at once and no callbacks reach the view afterwards.
 */
package co.brivedex.niazjoo.features.activities.productDetail;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.ProductResponse;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.Models.product.ProductBookmarkResponse;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * implementation of request method for product detail
 */
public class ProductDetailPresenterImpl implements ProductDetailPresenter {

    private final ProductDetailView view;
    private final ProductDetailApi api;
    /**
     * Collects every request's Disposable; once disposed in onFinish it also disposes anything
     * added later, so requests made after onFinish are cancelled as they subscribe.
     */
    private final CompositeDisposable disposables;

    /**
     * The presenter registers itself with the view through setPresenter during construction, before
     * any request is made.
     */
    public ProductDetailPresenterImpl(ProductDetailView view, ProductDetailApi api) {
        this.view = view;
        this.api = api;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    /**
     * Nothing to prepare; requests start only when a request method is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        disposables.dispose();
    }

    @Override
    public void addProductToFavorites(int productId) {
        // retry resubscribes to the API call after an error up to RETRY_COUNT times, so with a
        // count of 2 a failing call is made three times and the view sees one failure only after
        // the last attempt.
        api.addProductToFavorite(productId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ProductBookmarkResponse>() {

                    @Override
                    protected void beforeEvent() {
                        // Hides the favorite indicator that setup showed for this request.
                        view.hideFavoriteLoading();
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showError();
                        Log.d("onError", ": " + throwable.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showFavoriteLoading();
                    }

                    @Override
                    protected void onSuccess(ProductBookmarkResponse response) {
                        // Only a success value of 1 counts; for any other value the user message
                        // is shown, and the empty-string prefix turns a null message into the text
                        // null instead of throwing.
                        if (response.getSuccess() == 1) {
                            view.onFavoriteProductAdded(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription so onFinish can cancel it.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void addMarketToFavorites(int marketId) {
        // Same flow as the product favorite, but bound to the submit loading indicator rather than
        // the favorite one.
        api.addFavoriteMarket(marketId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<FavoriteMarketResponse>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideSubmitLoading();
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showError();
                        Log.d("onError", ": " + throwable.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showSubmitLoading();
                    }

                    @Override
                    protected void onSuccess(FavoriteMarketResponse response) {
                        if (response.getSuccess() == 1) {
                            view.onFavoriteMarketAdded(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadProductDetail(int productId) {
        // Unlike the favorite calls there is no retry, so a single failed detail request goes
        // straight to onFailure.
        api.getProductDetail(productId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ProductResponse>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideDetailLoading();
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showError();
                        Log.d("onError", ": " + throwable.getMessage());
                    }

                    // The detail indicator is separate from the favorite and submit ones, so
                    // overlapping requests each show and hide their own spinner.
                    @Override
                    protected void setup() {
                        view.showDetailLoading();
                    }

                    @Override
                    protected void onSuccess(ProductResponse response) {
                        if (response.getSuccess() == 1) {
                            view.showProductDetail(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }


}
