/*
 * Runs the model's two favorites requests on the RxJava io scheduler and delivers their results to
 * the view on the Android main thread. Each subscription's Disposable goes into one
 * CompositeDisposable, which onFinish disposes to cancel outstanding requests when the fragment
 * releases its resources. A success value of 1 routes the response to showFavorites or
 * onMarketAdded; any other value shows the server's user message, and a thrown error shows the
 * server error snackbar. Only the list load toggles the loading indicator, through
 * SimpleSubscriber's setup and beforeEvent hooks.
 */
package co.brivedex.niazjoo.features.fragments.favorite.market;

import android.util.Log;

import co.brivedex.niazjoo.Models.product.Favorite;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

public class FavoritePresenterImpl implements FavoritePresenter {

    private final FavoriteView view;
    private final FavoriteModel model;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public FavoritePresenterImpl(FavoriteView view, FavoriteModel model) {
        this.view = view;
        this.model = model;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Runs last, after model and disposables are assigned, so the view receives a presenter
        // whose fields are already set.
        view.setPresenter(FavoritePresenterImpl.this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        // Cancels every request still tracked in the composite.
        disposables.dispose();
    }

    @Override
    public void addToFavorites(int market_id) {
        model.addFavoriteMarket(market_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<FavoriteMarketResponse>() {
                    // Left empty, so adding a favorite does not show the refresh spinner.
                    @Override
                    protected void setup() {
                    }

                    @Override
                    protected void onSuccess(FavoriteMarketResponse favoriteMarketResponse) {
                        // Only a success value of exactly 1 counts as added; any other value is
                        // shown as the server's message.
                        if (favoriteMarketResponse.getSuccess() == 1) {
                            view.onMarketAdded(favoriteMarketResponse);
                        } else {
                            view.showMessage(favoriteMarketResponse.getUser_message() + "");
                        }
                    }

                    @Override

                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        // Logged under the tag "onError" with only the exception message.
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void beforeEvent() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registering the subscription lets onFinish cancel it.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadFavorites() {
        model.getFavoriteList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Favorite>() {
                    @Override
                    protected void setup() {
                        // Starts the spinner for the list request; hideLoading in beforeEvent
                        // turns it off.
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(Favorite favorite) {
                        // A success value of 1 delivers the list, which may still be empty;
                        // showFavorites handles that case.
                        if (favorite.getSuccess() == 1) {
                            view.showFavorites(favorite);
                        } else {
                            view.showMessage(favorite.getUser_message() + "");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Reports the failure; showServerError also stops the refresh indicator.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void beforeEvent() {

                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Tracked like the add request so onFinish cancels an in-flight load.
                        disposables.add(d);
                    }
                });
    }

}
