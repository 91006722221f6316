/*
 * Fetches a market's information and pushes the result to an InformationView on the main thread.
 * The constructor registers the presenter with the view through setPresenter. loadInformation
 * subscribes to the source's observable on the io scheduler, and each subscription joins one
 * CompositeDisposable that onFinish disposes, cancelling any request still in flight. After
 * onFinish, a later load is disposed as soon as it subscribes.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.MarketResponse;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.common.constants.AppConstants;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InformationPresenterImpl implements InformationPresenter {

    private final InformationView view;
    private final MarketInformationSource source;
    private final CompositeDisposable disposables;

    public InformationPresenterImpl(InformationView view, MarketInformationSource source) {
        this.view = view;
        this.source = source;
        this.disposables = new CompositeDisposable();

        view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadInformation(int MarketId) {

        source
                .fetchMarketInformation(MarketId)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MarketResponse>() {
                    @Override
                    protected void beforeEvent() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.hideLoading();

                    }

                    @Override
                    protected void onSuccess(MarketResponse marketResponse) {
                        // A response whose success is anything other than 1 is not shown as data;
                        // its user message is shown instead, and a null message becomes the text
                        // "null" through the string concatenation.
                        if (marketResponse.getSuccess() == 1) {
                            view.showInformation(marketResponse);
                        } else
                            view.showMessage("" + marketResponse.getUser_message());

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected so that onFinish can cancel it.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onFinish() {
        disposables.dispose();
    }
}
