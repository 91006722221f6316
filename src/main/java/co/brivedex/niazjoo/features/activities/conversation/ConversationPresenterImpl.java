/*
 * Loads conversations for a ConversationView. Each refreshConversations call subscribes to the
 * data source on the io scheduler, delivers on the Android main thread and routes the result to
 * the view. Every subscription is added to one CompositeDisposable that onFinish disposes. A
 * disposed CompositeDisposable disposes anything added later, so a refresh after onFinish is
 * cancelled as soon as it subscribes.
 */
package co.brivedex.niazjoo.features.activities.conversation;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.ChatConversations;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

public class ConversationPresenterImpl implements ConversationPresenter {

    private final ConversationView view;
    private final ConversationDataSource dataSource;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public ConversationPresenterImpl(ConversationView view, ConversationDataSource Source) {
        this.view = view;
        dataSource = Source;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // Registers itself with the view, so the view's presenter field points at this instance
        // even if it was created elsewhere.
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
    public void refreshConversations() {

        dataSource.loadConversations()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ChatConversations>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    protected void beforeEvent() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // The view only gets a generic error; the throwable's message goes to the
                        // debug log.
                        view.showError();
                        Log.d("onError", ": " + t.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(ChatConversations chatConversations) {
                        // Only a success value of 1 fills the list; any other value shows the
                        // response's user message. The empty-string prefix turns a null message
                        // into the text "null" instead of throwing.
                        if (chatConversations.getSuccess() == 1) {
                            view.showConversations(chatConversations);
                        } else {
                            view.showMessage("" + chatConversations.getUser_message());
                        }

                    }
                });

    }


}
