/*
 * Loads notifications for a MessageView: loadNotifications subscribes to the repository's
 * Observable on an IO thread and delivers loading state, errors and the result to the view on the
 * main thread. The constructor registers the presenter with the view. Each subscription goes into
 * one CompositeDisposable that onFinish disposes, and after that results stop reaching the view
 * and later loads are cancelled at once. Unlike the product presenter, no retry is applied, so a
 * single failure reaches onFailure.
 */
package co.brivedex.niazjoo.features.fragments.messages;

import android.util.Log;

import co.brivedex.niazjoo.Models.Messages.Messages;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotificationsPresenterImpl implements NotificationsPresenter {
    private final MessageView view;
    private final NotificationsRepository repository;
    private final CompositeDisposable disposables;

    public NotificationsPresenterImpl(MessageView view, NotificationsRepository repository
    ) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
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
    public void loadNotifications(
    ) {

        repository.getNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Messages>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        view.showServerError();
                        Log.d("onError", ": " + t.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(Messages messages) {
                        // Only success == 1 shows the list. Any other value sends user_message to
                        // showError, where the + "" turns a null message into the text "null".
                        if (messages.getSuccess() == 1) {
                            view.showMessages(messages);
                        } else {
                            view.showError(messages.getUser_message() + "");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });

    }

}
