/*
 * Runs the favorite toggle request for the detail view and routes its outcome back to it. The
 * constructor registers itself on the view through setPresenter, and each subscription is
 * collected so onFinish can cancel outstanding requests.
 */
package co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail;

import android.util.Log;

import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

public class MarketDetailPresenterImpl implements MarketDetailPresenter {

    private final MarketDetailView view;
    private final MarketDetailRemoteSource remoteSource;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public MarketDetailPresenterImpl(MarketDetailView view, MarketDetailRemoteSource remoteSource) {
        this.view = view;
        this.remoteSource = remoteSource;
        disposables = new io.reactivex.disposables.CompositeDisposable();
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
    public void toggleFavorite(int id) {
        // Runs on the IO scheduler and is resubscribed up to RETRY_COUNT times on error, so the
        // call can be sent RETRY_COUNT + 1 times. Results arrive on the main thread, where the
        // view can touch its widgets.
        remoteSource.toggleFavorite(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<FavoriteMarketResponse>() {
                    @Override
                    protected void setup() {

                    }

                    @Override
                    protected void onSuccess(FavoriteMarketResponse response) {
                        // For a success flag other than 1, only the server message is shown; "" +
                        // turns a null message into the text "null".
                        if (response.getSuccess() == 1)
                            view.onFavoriteSuccess(response);
                        else
                            view.showMessage("" + response.getUser_message());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Once onFinish has disposed the composite, adding a subscription here
                        // disposes it at once.
                        disposables.add(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Reached only after the retries are used up.
                        view.onFavoriteError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void beforeEvent() {

                    }
                });
    }

}
