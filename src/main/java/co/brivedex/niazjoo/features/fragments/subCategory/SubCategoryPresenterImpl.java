/*
 * Takes market searches and favorite changes from the view, runs each one through the interactor
 * on the io scheduler and delivers the result on the main thread. Each request registers its
 * Disposable in one shared composite, which onFinish disposes. A response with success 1 goes to a
 * view method and any other response goes to showMessage. A thrown error goes to showServerError
 * and the debug log.
 */
package co.brivedex.niazjoo.features.fragments.subCategory;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SubCategoryPresenterImpl implements SubCategoryPresenter {
    private final SubCategoryView view;
    private final SubCategoryInteractor interactor;
    private final CompositeDisposable disposables;

    public SubCategoryPresenterImpl(FragmentActivity activity, SubCategoryView view, SubCategoryInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        this.disposables = new CompositeDisposable();
        // setPresenter runs last, after every field is assigned, so a view that calls back at once
        // finds the interactor and disposables already set.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        // Ends any market searches and favorite changes that are still running. After this, the
        // composite disposes any new request as soon as it subscribes.
        disposables.dispose();
    }

    @Override
    public void loadMarkets(ProductListRequest productListRequest) {
        // Not retried, so the first error reaches onFailure.
        interactor.searchMarkets(productListRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<MarketAdvanceSearch>() {
            @Override
            protected void setup() {
                view.showLoading();
            }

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
            protected void onSuccess(MarketAdvanceSearch marketAdvanceSearch) {
                if (marketAdvanceSearch.getSuccess() == 1)
                    view.showMarkets(marketAdvanceSearch);
                else
                    view.showMessage(marketAdvanceSearch.getUser_message() + "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Added here so onFinish can reach this search.
                disposables.add(d);
            }
        });
    }

    @Override
    public void setFavorite(int marketId) {
        // No loading indicator for a favorite change.
        interactor.toggleFavorite(marketId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<FavoriteMarketResponse>() {
            @Override
            protected void setup() {
            }

            @Override
            protected void beforeEvent() {
            }

            @Override
            protected void onFailure(Throwable throwable) {
                view.showServerError();
                Log.d("onError", ": " + throwable.getMessage());
            }

            @Override
            protected void onSuccess(FavoriteMarketResponse favoriteMarketResponse) {
                // On success the whole response goes to onFavoriteToggled. The presenter keeps no
                // favorite state of its own.
                if (favoriteMarketResponse.getSuccess() == 1)
                    view.onFavoriteToggled(favoriteMarketResponse);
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
