/*
 * Loads the app menu for the profile screen and passes the outcome to ProfileView. The constructor
 * registers the presenter with the view. loadMenu fetches on the io scheduler, retries up to
 * AppConstants.RETRY_COUNT times, and delivers on the main thread. Its subscription goes into one
 * CompositeDisposable, which onFinish disposes.
 */
package co.brivedex.niazjoo.features.fragments.profile.profile;

import android.util.Log;

import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.data.menu.AppMenu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfilePresenterImpl implements ProfilePresenter {
    private final ProfileView view;
    private final ProfileMenuSource source;
    private final CompositeDisposable disposables;

    public ProfilePresenterImpl(ProfileView view, ProfileMenuSource source) {
        this.view = view;
        this.source = source;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        // Once disposed, a CompositeDisposable disposes anything added later right away, so a
        // loadMenu call after onFinish has its subscription cancelled at once.
        disposables.dispose();
    }

    @Override
    public void loadMenu() {
        source.getAppMenu().subscribeOn(Schedulers.io()).retry(AppConstants.RETRY_COUNT).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<AppMenu>() {
            @Override
            protected void beforeEvent() {
                view.hideRefreshing();
            }

            @Override
            protected void onFailure(Throwable throwable) {
                view.showError();
                Log.d("onError", ": " + throwable.getMessage());

            }

            @Override
            protected void setup() {
                view.showRefreshing();
            }

            @Override
            protected void onSuccess(AppMenu appMenu) {
                // A success value of 1 shows the profile; any other value shows the server's user
                // message, and appending "" turns a null message into the text null.
                if (appMenu.getSuccess() == 1)
                    view.showProfile(appMenu);
                else
                    view.showMessage(appMenu.getUser_message() + "");

            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        });


    }
}
