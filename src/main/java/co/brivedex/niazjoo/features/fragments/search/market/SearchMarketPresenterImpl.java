/*
 * Runs market search and favorite requests against a MarketDataSource and reports each result to
 * SearchMarketView. Both flows subscribe on the io scheduler and deliver on the main thread. Each
 * adds its Disposable to one CompositeDisposable, which onFinish disposes. A success value of 1 is
 * the only success; any other value shows the server's user message, and errors from either flow
 * go to showServerError.
 */
package co.brivedex.niazjoo.features.fragments.search.market;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchMarketPresenterImpl implements SearchMarketPresenter {
    private final SearchMarketView view;
    private final MarketDataSource source;
    private final CompositeDisposable disposables;

    public SearchMarketPresenterImpl(SearchMarketView view, MarketDataSource source) {
        this.view = view;
        this.source = source;
        this.disposables = new CompositeDisposable();
        // Registers with the view at construction, so callers need no separate setPresenter call.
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
    public void searchMarkets(ProductListRequest productListRequest) {
        source.getAdvanceMarkets(productListRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<MarketAdvanceSearch>() {
            @Override
            protected void beforeEvent() {
                // beforeEvent calls showLoading and setup calls hideLoading; the view turns both
                // into bus events.
                view.showLoading();
            }

            @Override
            protected void onFailure(Throwable throwable) {
                view.showServerError();
                Log.d("onError", ": " + throwable.getMessage());
            }

            @Override
            protected void setup() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(MarketAdvanceSearch marketAdvanceSearch) {
                // Appending "" makes a null user message display as the text null.
                if (marketAdvanceSearch.getSuccess() == 1)
                    view.showMarkets(marketAdvanceSearch);
                else
                    view.showMessage(marketAdvanceSearch.getUser_message() + "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        });
    }

    @Override
    public void addFavorite(int productId) {
        // Unlike searchMarkets, this flow sends no loading events while the favorite request runs.
        source.addFavoriteMarket(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<FavoriteMarketResponse>() {
            @Override
            protected void beforeEvent() {

            }

            @Override
            protected void onFailure(Throwable throwable) {
                view.showServerError();
                Log.d("onError", ": " + throwable.getMessage());

            }

            @Override
            protected void setup() {
            }

            @Override
            protected void onSuccess(FavoriteMarketResponse favoriteMarketResponse) {
                if (favoriteMarketResponse.getSuccess() == 1)
                    view.onFavoriteChanged(favoriteMarketResponse);
                else
                    view.showMessage(favoriteMarketResponse.getUser_message() + "");


            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        });

    }
}
