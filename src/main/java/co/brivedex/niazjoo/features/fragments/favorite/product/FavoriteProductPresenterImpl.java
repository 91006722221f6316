/*
 * Runs the product search for the view. Each fetchProducts subscribes to the repository's
 * observable on the IO scheduler, delivers results on the Android main thread, and routes them to
 * the view's loading, product, message or error methods. Every subscription goes into one
 * CompositeDisposable, which onFinish disposes.
 */
package co.brivedex.niazjoo.features.fragments.favorite.product;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import co.brivedex.niazjoo.mvp.SimpleSubscriber;

public class FavoriteProductPresenterImpl implements FavoriteProductPresenter {

    private final FavoriteProductView view;
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final ProductSearchRepository repository;


    public FavoriteProductPresenterImpl(FavoriteProductView view, ProductSearchRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();

        // Registers itself with the view, so constructing the presenter wires both sides.
        view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

        // Called from the fragment's releaseResources. disposables holds every subscription added in
        // onSubscribe.
        disposables.dispose();
    }

    @Override
    public void fetchProducts(ProductListRequest productListRequest) {

        // The network call runs on the IO scheduler and the callbacks run on the main thread,
        // because they all touch views.
        repository.fetchProductSearch(productListRequest).

                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<ProductAdvanceSearch>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showServerError();

                        Log.d("onError", ": " + throwable.getMessage());

                    }

                    @Override
                    protected void setup() {
                        view.showLoading();

                    }

                    @Override
                    protected void onSuccess(ProductAdvanceSearch productAdvanceSearch) {
                        // Only a success value of 1 shows products. Any other value shows the
                        // server's user_message, and the empty-string prefix turns a null message
                        // into the text null.
                        if (productAdvanceSearch.getSuccess() == 1) {
                            view.showProducts(productAdvanceSearch);
                        } else {
                            view.showMessage("" + productAdvanceSearch.getUser_message());
                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Once onFinish has disposed the composite, RxJava disposes any
                        // subscription added here at once, so fetches after release deliver
                        // nothing.
                        disposables.add(d);
                    }
                });
    }
}
