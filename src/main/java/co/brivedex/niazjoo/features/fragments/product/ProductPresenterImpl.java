/*
 * Runs product search requests for a ProductView and turns each outcome into a view call.
 * loadProducts subscribes to the service on the io scheduler and delivers on the main thread;
 * setup and beforeEvent toggle the loading indicator. A successful response goes to
 * showSearchResult or showMessage depending on its success code, and an error goes to
 * onPageRequestFailed. Every subscription is collected so that onFinish can dispose of all of them
 * at once.
 */
package co.brivedex.niazjoo.features.fragments.product;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

public class ProductPresenterImpl implements ProductPresenter {

    private final ProductView view;
    private final ProductSearchService service;
    /**
     * Collects every request's subscription. After dispose, any subscription added later is
     * disposed at once, so the presenter cannot be reused after onFinish.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public ProductPresenterImpl(ProductView view, ProductSearchService service) {
        this.view = view;
        this.service = service;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        disposables.dispose();
    }

    @Override
    public void loadProducts(ProductListRequest request) {
        // Each call starts an independent request; earlier ones are not cancelled, so several
        // pages can be in flight together.
        service.searchProducts(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ProductAdvanceSearch>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideLoadingState();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // The view gets no message; it only lets the page be asked for again.
                        view.onPageRequestFailed();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showLoadingState();
                    }

                    @Override
                    protected void onSuccess(ProductAdvanceSearch response) {
                        // A success code of 1 delivers the result; any other code is treated as a
                        // failure. The concatenation with "" turns a null user message into the
                        // text "null" rather than passing null.
                        if (response.getSuccess() == 1)
                            view.showSearchResult(response);
                        else
                            view.showMessage("" + response.getUser_message());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                });
    }
}
