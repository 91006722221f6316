/*
 * Presenter for the product list: loadProducts fetches a search result through ProductSearchApi on
 * an IO thread and reports loading, errors and results to a ProductListView on the main thread.
 * The constructor registers itself with the view through setPresenter. Every subscription is
 * collected in one CompositeDisposable, and onFinish disposes it, so requests still running stop
 * delivering to the view.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProductListPresenterImpl implements ProductListPresenter {
    private final ProductListView view;
    private final ProductSearchApi repository;
    /**
     * Holds each subscription made by loadProducts until onFinish disposes them together. Once
     * disposed, a CompositeDisposable disposes anything added later right away, so a loadProducts
     * call after onFinish delivers nothing.
     */
    private final CompositeDisposable disposables;

    public ProductListPresenterImpl(ProductListView view, ProductSearchApi repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        // The view gets its presenter here, so callers need not call setPresenter themselves.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        disposables.dispose();
    }

    @Override
    public void loadProducts(ProductListRequest productListRequest) {
        // The request is subscribed on the Schedulers.io() scheduler. It is retried up to
        // AppConstants.RETRY_COUNT times before onFailure sees the error. Results are observed on
        // the main thread so the view can be updated.
        repository.fetchProducts(productListRequest).subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ProductAdvanceSearch>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        view.showServerError();
                        Log.d("onError", ": " + t.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(ProductAdvanceSearch advanceSearch) {
                        // Only success == 1 counts as a result. Any other value shows the server's
                        // user_message instead, and the + "" turns a null message into the text
                        // "null".
                        if (advanceSearch.getSuccess() == 1) {
                            view.showProducts(advanceSearch);
                        } else {
                            view.showMessage(advanceSearch.getUser_message() + "");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

}
