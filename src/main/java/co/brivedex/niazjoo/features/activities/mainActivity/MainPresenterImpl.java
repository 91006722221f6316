/*
 * Loads the app menu from a MenuSource and reports the result to a MainView. The request runs on
 * the io scheduler, is retried on error and is delivered on the main thread. There a success value
 * shows the menu and any other status shows the server's message. The constructor registers itself
 * with the view through setPresenter, and each subscription is added to one CompositeDisposable.
 */
package co.brivedex.niazjoo.features.activities.mainActivity;

import android.util.Log;

import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.data.menu.AppMenu;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MainPresenterImpl implements MainPresenter {

    private final MainView view;
    private final MenuSource menuSource;
    private final CompositeDisposable disposables;


    public MainPresenterImpl(MainView view, MenuSource menuSource) {
        this.view = view;
        this.menuSource = menuSource;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void loadMenu() {
        // retry(n) resubscribes up to n times after an error, so with a count of 3 the menu is
        // requested up to four times before onFailure runs.
        menuSource
                .getMenu()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<AppMenu>() {

                    @Override
                    protected void beforeEvent() {
                        view.showLoading();

                    }

                    @Override
                    protected void onFailure(Throwable error) {

                        view.showError();

                        Log.d("onError", ": " + error.getMessage());

                    }

                    @Override
                    protected void setup() {
                        view.hideLoading();

                    }

                    @Override
                    protected void onSuccess(AppMenu menu) {

                        // Only a success value of exactly 1 counts as success. For anything else
                        // the user message is shown, and the "" + concatenation turns a null
                        // message into the text "null".
                        if (menu.getSuccess() == 1) {

                            view.showMenu(menu);

                        } else
                            view.showMessage("" + menu.getUser_message());

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }
                });

    }


}
