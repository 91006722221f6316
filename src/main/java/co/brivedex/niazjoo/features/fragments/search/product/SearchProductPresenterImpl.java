/*
 * Runs each search request through the repository on an IO thread and hands the outcome to the
 * view on the main thread. Every subscription is added to one CompositeDisposable, so onFinish
 * cancels all requests in flight.
 */
package co.brivedex.niazjoo.features.fragments.search.product;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.format.PaginationUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for {@link SearchProductView}.
 * It requests search results from the {@link ProductSearchRepository}
 * and passes the response, a message or a server error to the view.
 */
public class SearchProductPresenterImpl implements
        SearchProductPresenter {


    private final SearchProductView view;
    private final ProductSearchRepository repository;
    private final CompositeDisposable disposables;


    /**
     * Registers itself with the view at construction, so the view holds this presenter before any
     * request is made.
     */
    public SearchProductPresenterImpl(SearchProductView view,
                                      ProductSearchRepository repository) {

        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);

    }

    @Override
    public void onStart() {

    }

    /**
     * Once disposed, the CompositeDisposable disposes anything added later right away, so requests
     * made after onFinish never deliver results.
     */
    @Override
    public void onFinish() {

        disposables.dispose();
    }


    @Override
    public void requestSearch(ProductListRequest requestBody) {

        repository.searchProducts(requestBody).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<ProductAdvanceSearch>() {
            @Override
            protected void beforeEvent() {
                view.hideLoading();
            }

            @Override
            protected void onFailure(Throwable error) {
                view.showServerError();
                Log.d("onError", ": " + error.getMessage());
            }

            // setup and beforeEvent send the loading flags, which the view forwards to the Rx bus.
            @Override
            protected void setup() {
                view.showLoading();
            }

            @Override
            protected void onSuccess(ProductAdvanceSearch response) {

                // A success value of 1 shows the results; any other value shows the server's user
                // message instead, and the view treats that as a failed page request.
                if (response.getSuccess() == 1)
                    view.showSearchResults(response);
                else
                    view.showMessage("" + response.getUser_message());

                if (response.getResults() != null && PaginationUtils.hasMorePages(response.getResults().getPaginate_for_products()))
                    view.onLastPage();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Adding the disposable at subscription time lets onFinish cancel the request
                // before its response arrives.
                disposables.add(disposable);
            }
        });
    }


}
