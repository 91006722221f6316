/*
 * Fetches web content through the repository on an IO thread, retries failures and reports to the
 * view on the main thread. The constructor registers itself with the view. Each subscription joins
 * a CompositeDisposable, so onFinish cancels every pending request, and a request started after
 * onFinish is disposed as soon as it subscribes.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity.web;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.data.web.WebContent;

public class WebPresenterImpl implements WebPresenter {
    private final WebActivityView view;
    private final WebContentRepository repository;
    private final CompositeDisposable disposables;

    public WebPresenterImpl(WebActivityView view, WebContentRepository repository) {

        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        // Calling back during construction means the view holds its presenter before the
        // constructor returns.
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
    public void loadUrl(String src) {
        // retry resubscribes after an error up to RETRY_COUNT more times before onFailure runs, so
        // a count of 2 would mean three tries in all.
        repository.getWebContent(src)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<WebContent>() {



                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void beforeEvent() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showLoading();

                    }

                    @Override
                    protected void onSuccess(WebContent model) {

                        // A success value of 1 shows the content. Any other value shows the
                        // server's user message, and a null message appears as the text null.
                        if (model.getSuccess() == 1) {
                            view.showContent(model);

                        } else {
                            view.showMessage("" + model.getUser_message());
                        }
                    }
                });
    }


}
