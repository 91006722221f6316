/*
 * Fetches invite info on the io scheduler and delivers it to the InviteView on the main thread.
 * The constructor registers the presenter on the view. Each load's subscription is added to a
 * composite disposable that onFinish disposes. A success value of 1 shows the data, any other
 * value shows the server message, and an error shows the load error. Unlike the splash check, a
 * failed request is not retried.
 */
package co.brivedex.niazjoo.features.activities.inviteFriend;

import android.util.Log;

import co.brivedex.niazjoo.data.invite.InviteFriend;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

public class InvitePresenterImpl implements InvitePresenter {
    private final InviteDataSource dataSource;
    private final InviteView view;
    private final io.reactivex.disposables.CompositeDisposable disposables;


    public InvitePresenterImpl(final InviteView view, InviteDataSource dataRepository) {

        this.view = view;
        this.dataSource = dataRepository;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // The view receives its presenter as soon as the presenter is constructed.
        this.view.setPresenter(this);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        // After this, subscriptions from later loads are disposed as soon as they are added, so a
        // load after onFinish delivers nothing.
        disposables.dispose();

    }


    @Override
    public void loadInviteInfo() {
        dataSource.fetchInviteInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
               .subscribe(new SimpleSubscriber<InviteFriend>() {
                   @Override
                   protected void beforeEvent() {

                   }

                   @Override
                   public void onSubscribe(io.reactivex.disposables.Disposable d) {
                       disposables.add(d);
                   }

                   @Override
                   protected void onFailure(Throwable t) {
                       view.showLoadError();
                       Log.d("onError", ": " + t.getMessage());
                   }

                   @Override
                   protected void setup() {

                   }

                   @Override
                   protected void onSuccess(InviteFriend obj) {
                       // The "" + prefix turns a null user message into the text "null" rather
                       // than passing null to the view.
                       if (obj.getSuccess() == 1)
                           view.showInviteInfo(obj);
                       else view.showMessage("" + obj.getUser_message());

                   }
               });
    }
}
