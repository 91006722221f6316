/*
 * Drives the home screen: each load method asks the HomeRepository for one section, runs the
 * request on an IO thread and hands the result to a matching HomeView method on the Android main
 * thread. Every request uses a SimpleSubscriber whose setup and beforeEvent hooks call the view's
 * showProgress and hideProgress, whose onFailure shows a server error, and whose onSuccess checks
 * the response's success code before rendering or showing the server's message. All subscriptions
 * collect in one CompositeDisposable, so onFinish must be called when the view goes away to stop
 * pending requests.
 */
package co.brivedex.niazjoo.features.fragments.home;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.data.slider.SliderResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The seven load methods share one shape and differ only in the repository call, the response
 * type, the view method that renders the result and whether failed requests are retried:
 * loadSpecialSells, loadNewSells, loadTopSells and loadAppSuggestions retry, the other three do
 * not.
 */
public class HomePresenterImpl implements HomePresenter {
    /**
     * Apart from setPresenter in the constructor, the view is called only from callbacks that
     * observeOn delivers on the main thread.
     */
    private final HomeView view;
    /**
     * Supplies one Observable per section; every load method calls exactly one of its methods.
     */
    private final HomeRepository repository;

    /**
     * Holds the Disposable of each subscription made here so onFinish can cancel requests still
     * running. Once disposed, a CompositeDisposable disposes anything added later straight away,
     * so a load started after onFinish is cancelled as soon as it subscribes.
     */
    private final CompositeDisposable disposables;

    /**
     * The fields are assigned before the presenter is handed to the view through setPresenter, so the
     * view never receives a half-built presenter.
     */
    public HomePresenterImpl(HomeView _view, HomeRepository _repository) {
        this.view = _view;
        this.repository = _repository;

        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }


    @Override
    public void loadNewShops(ProductListRequest productListRequest) {
        // Not retried, so the first failed request goes straight to onFailure. subscribeOn runs
        // the search on the IO scheduler, and observeOn moves all callbacks to the main thread,
        // where views may be changed.
        repository.searchMarketsSimple(productListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MarketAdvanceSearch>()
                {
                    @Override
                    protected void beforeEvent() {
                        // Hides the indicator that setup showed. Every method here uses the same
                        // showProgress and hideProgress pair, so sections loading at once share
                        // one indicator.
                        view.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Only a generic error reaches the user; the exception message goes to the
                        // debug log under tag onError.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showProgress();
                    }

                    @Override
                    protected void onSuccess(MarketAdvanceSearch marketAdvanceSearch) {
                        // Only a success value of 1 renders the section. Any other value shows the
                        // server's user_message instead and leaves the section as it was.
                        if (marketAdvanceSearch.getSuccess() == 1) {
                            view.showNewShops(marketAdvanceSearch);
                        } else {
                            // Concatenating with an empty string always gives showMessage a
                            // String; a null user_message arrives as the text null.
                            view.showMessage("" + marketAdvanceSearch.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here is what ties this request to onFinish.
                        // Without it, the response could still reach the view after onFinish.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Nothing is prepared on start; requests begin only when a load method is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        // Cancels every tracked request. The CompositeDisposable stays disposed, so this presenter
        // cannot track new requests afterwards.
        disposables.dispose();
    }

    @Override
    public void loadBigSaleShops(ProductListRequest productListRequest) {
        // Same flow as loadNewShops, but the market list comes from searchMarketsGroup and is
        // rendered by showBigSaleShops; it is not retried either.
        repository.searchMarketsGroup(productListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MarketAdvanceSearch>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showProgress();
                    }

                    @Override
                    protected void onSuccess(MarketAdvanceSearch marketAdvanceSearch) {
                        if (marketAdvanceSearch.getSuccess() == 1) {
                            view.showBigSaleShops(marketAdvanceSearch);
                        } else {
                            view.showMessage("" + marketAdvanceSearch.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * retry sits after observeOn, so a failure resubscribes to the search up to
     * AppConstants.RETRY_COUNT times before onFailure runs. With a count of 3 that is up to four
     * requests. A successful response is rendered by showSpecialSells.
     */
    @Override
    public void loadSpecialSells(ProductListRequest productListRequest) {
        // The request is sent again only on errors, so intermediate failures never reach this
        // subscriber; only the outcome of the last attempt does.
        repository.searchProductsAdvance(productListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(AppConstants.RETRY_COUNT)
                .subscribe(new SimpleSubscriber<ProductAdvanceSearch>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showProgress();
                    }

                    @Override
                    protected void onSuccess(ProductAdvanceSearch productAdvanceSearch) {
                        // retry reacts only to errors, so a response whose success is not 1 is
                        // shown as a message at once, with no further attempt.
                        if (productAdvanceSearch.getSuccess() == 1) {
                            view.showSpecialSells(productAdvanceSearch);
                        } else {
                            view.showMessage("" + productAdvanceSearch.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Retried like loadSpecialSells. A successful response is rendered by showNewSells.
     */
    @Override
    public void loadNewSells(ProductListRequest productListRequest) {
        // Uses searchProductsGroup for the product list, with retry placed downstream of observeOn
        // as in loadSpecialSells.
        repository.searchProductsGroup(productListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(AppConstants.RETRY_COUNT)
                .subscribe(new SimpleSubscriber<ProductAdvanceSearch>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showProgress();
                    }

                    @Override
                    protected void onSuccess(ProductAdvanceSearch productAdvanceSearch) {
                        if (productAdvanceSearch.getSuccess() == 1) {
                            view.showNewSells(productAdvanceSearch);
                        } else {
                            view.showMessage("" + productAdvanceSearch.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void getSlider() {
        // Takes no request argument and is not retried, so one failed fetch ends in onFailure; a
        // successful response goes to showSliders.
        repository.fetchSlider()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SliderResponse>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        // Shows the indicator that beforeEvent hides again.
                        view.showProgress();
                    }

                    @Override
                    protected void onSuccess(SliderResponse sliderResponse) {
                        if (sliderResponse.getSuccess() == 1) {
                            view.showSliders(sliderResponse);
                        } else {
                            view.showMessage("" + sliderResponse.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }


    /**
     * Retried like loadSpecialSells. The response is parsed as ProductAdvanceSearch and rendered by
     * showTopSells.
     */
    @Override
    public void loadTopSells(ProductListRequest productListRequest) {
        // searchProductsSimple supplies this section; success and failure take the same paths as
        // the other product sections.
        repository.searchProductsSimple(productListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(AppConstants.RETRY_COUNT)
                .subscribe(new SimpleSubscriber<ProductAdvanceSearch>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showProgress();
                    }

                    @Override
                    protected void onSuccess(ProductAdvanceSearch productAdvanceSearch) {
                        if (productAdvanceSearch.getSuccess() == 1) {
                            view.showTopSells(productAdvanceSearch);
                        } else {
                            view.showMessage("" + productAdvanceSearch.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }

    /**
     * Retried like loadSpecialSells. The response is parsed as MarketAdvanceSearch and rendered by
     * showAppSuggestions.
     */
    @Override
    public void loadAppSuggestions(ProductListRequest productListRequest) {

        // Unlike the other two market sections, loadNewShops and loadBigSaleShops, this one
        // retries and uses searchMarketsAdvance.
        repository.searchMarketsAdvance(productListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(AppConstants.RETRY_COUNT)
                .subscribe(new SimpleSubscriber<MarketAdvanceSearch>() {

                               @Override
                               protected void beforeEvent() {
                                   view.hideProgress();
                               }

                               @Override
                               protected void onFailure(Throwable e) {

                                   view.showServerError();
                                   Log.d("onError", ": " + e.getMessage());
                               }

                               @Override
                               protected void setup() {
                                   view.showProgress();
                               }

                               @Override
                               protected void onSuccess(MarketAdvanceSearch marketAdvanceSearch) {
                                   if (marketAdvanceSearch.getSuccess() == 1) {
                                       view.showAppSuggestions(marketAdvanceSearch);
                                   } else {
                                       view.showMessage("" + marketAdvanceSearch.getUser_message());

                                   }
                               }

                               @Override
                               public void onSubscribe(Disposable d) {
                                   // Registers the one subscription for this chain; retry
                                   // resubscribes upstream without calling this again.
                                   disposables.add(d);
                               }
                           }
                );
    }
}
