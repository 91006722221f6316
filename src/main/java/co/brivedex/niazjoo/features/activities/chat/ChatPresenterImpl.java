/*
 * Turns chat screen requests into ChatService calls and reports the results to ChatView. Both
 * calls subscribe on the io scheduler and deliver on the main thread without retrying. A response
 * success of 1 selects the success callback, and anything else shows the response's user message.
 * Each subscription joins one CompositeDisposable, which onFinish clears.
 */
package co.brivedex.niazjoo.features.activities.chat;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.Chat;
import co.brivedex.niazjoo.Models.BaseModel.SendChat;
import co.brivedex.niazjoo.Models.BaseModel.SupportMessageRequest;
import co.brivedex.niazjoo.Models.BaseModel.SupportRequest;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChatPresenterImpl implements ChatPresenter {

    private final ChatView view;
    private final ChatService service;
    private final CompositeDisposable disposables;

    /**
     * disposables is set before setPresenter hands this presenter to the view.
     */
    public ChatPresenterImpl(ChatView view, ChatService service) {
        this.view = view;
        this.service = service;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        // clear, unlike dispose, disposes the current subscriptions but leaves the composite
        // usable, so requests made after ChatActivity resumes are still tracked.
        disposables.clear();
    }

    @Override
    public void sendMessage(SupportMessageRequest request) {
        // Uses onSendStart and onSendEnd rather than the list loading toggles, so the activity can
        // treat sending separately; ChatActivity leaves both empty.
        service.sendChatToWorker(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SendChat>() {
                    @Override
                    protected void beforeEvent() {
                        view.onSendEnd();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.onSendStart();
                    }

                    @Override
                    protected void onSuccess(SendChat sendChat) {
                        // On failure the request is not repeated and the message is not added
                        // locally; the activity only shows the server's text, or "null" if the
                        // server sent none.
                        if (sendChat.getSuccess() == 1) {
                            view.onMessageSent(sendChat);
                        } else {
                            view.showError(sendChat.getUser_message() + "");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadChatList(SupportRequest request) {
        // setup shows the list spinner and beforeEvent hides it, which in ChatActivity also
        // enables the text box again.
        service.getChatList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Chat>() {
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
                    protected void onSuccess(Chat chat) {
                        // A Chat whose success is not 1 is reported as an error even if it holds
                        // messages; showChatList runs only on 1.
                        if (chat.getSuccess() == 1) {
                            view.showChatList(chat);
                        } else {
                            view.showError(chat.getUser_message() + "");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here is what lets onFinish cancel a load still
                        // in flight.
                        disposables.add(d);
                    }
                });
    }


}
