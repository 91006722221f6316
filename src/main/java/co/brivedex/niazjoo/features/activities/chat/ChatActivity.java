/*
 * Shows one chat conversation, loading its messages and sending new ones through a
 * ChatPresenterImpl backed by the ChatApiService singleton. Intent extras pick the conversation:
 * the support flag wins, then a non-zero chatId, then a non-zero receiverId, and loading and
 * sending use that same choice. Messages are reloaded at creation, after each successful send, and
 * on every local "ChatBroadcast" received while resumed. The presenter's callbacks toggle the
 * input and spinner, fill the reversed list, or show a snackbar.
 */
package co.brivedex.niazjoo.features.activities.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Chat;
import co.brivedex.niazjoo.Models.BaseModel.SendChat;
import co.brivedex.niazjoo.Models.BaseModel.SupportMessageRequest;
import co.brivedex.niazjoo.Models.BaseModel.SupportRequest;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.adapter.ChatAdapter;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Collections;

public class ChatActivity extends BaseActivity implements ChatView, TextWatcher {

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.reyclerview_message_list)
    RecyclerView rvChat;
    @BindView(R.id.img_send)
    ImageView imgSend;
    @BindView(R.id.edt_chatbox)
    EditText edtChatbox;
    @BindString(R.string.chatSupport)
    String titleChat;
    @BindView(R.id.LoadingChat)
    AVLoadingIndicatorView LoadingChat;
    @BindView(R.id.LoadingView)
    AVLoadingIndicatorView LoadingView;

    @Inject
    RequestManager imageLoader;
    @Inject
    CurrencyProvider appDataManager;
    @Inject
    ApiInterface apiInterface;

    private ChatActivity activity;
    private int receiverId;
    private int chatId;
    private boolean isSupport = false;
    private LinearLayoutManager layoutManager;
    private ChatAdapter adapter;
    private ChatPresenter presenter;
    private Vibrator vibrator;

    // 0: empty list, 1: no connection, 2: hide the empty view
    private void updateEmptyView(int code) {
        empty_view.setVisibility(View.VISIBLE);
        switch (code) {
            case 0:
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(activity.getResources().getString(R.string.msgEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Registered only between onResume and onPause; each broadcast reloads the whole list rather
     * than adding the one message, and the messageId extra is only logged.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Notif  : onReceive", ": " + intent.getStringExtra("messageId"));
            loadChatList();
        }
    };

    private void sendMessage(String msg) {
        // Example: with isSupport false, chatId 7 and receiverId 3, the message goes to chat 7;
        // with chatId 0 and receiverId 3 it goes to receiver 3; with both 0 and no support flag
        // nothing is sent and no callback follows.
        if (isSupport) {
            presenter.sendMessage(new SupportMessageRequest(msg, true));
        } else {
            if (chatId != 0) {
                presenter.sendMessage(new SupportMessageRequest(chatId, msg));
            } else if (receiverId != 0) {
                presenter.sendMessage(new SupportMessageRequest(msg, receiverId));
            }
        }
    }

    private void loadChatList() {
        // Follows the same precedence as sendMessage, so the list shown is the conversation that
        // messages are sent to.
        if (isSupport) {
            presenter.loadChatList(new SupportRequest(true));
        } else {
            if (chatId != 0) {
                presenter.loadChatList(new SupportRequest(chatId));
            } else if (receiverId != 0) {
                presenter.loadChatList(new SupportRequest(false, receiverId));
            }
        }
    }

    @OnClick({R.id.img_send})
    void img_send() {
        // Input that fails hasText is not sent; instead the button shakes and the phone vibrates
        // for 100 ms. The text box is cleared only in onMessageSent, so a failed send keeps the
        // typed text.
        if (!AppUtils.hasText(edtChatbox.getText().toString())) {
            Animation animShake = AnimationUtils.loadAnimation(this, R.anim.shake_error);
            imgSend.startAnimation(animShake);
            vibrator.vibrate(100);
        } else {
            sendMessage(edtChatbox.getText().toString());
        }
    }

    @OnClick(R.id.toolbar_menu)
    void onBackPress() {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void readIntent() {
        ((App) getApplication()).getComponent().injectChatActivity(this);
        // Injection must run first because ChatApiService needs apiInterface. ChatApiService keeps
        // the first ApiInterface it ever received. The constructor also hands this same presenter
        // back through setPresenter.
        presenter = new ChatPresenterImpl(this, ChatApiService.getInstance(apiInterface));
        activity = this;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        // initViews reads the extras and builds the adapter before it starts the first load, so
        // the request and its callbacks find both ready.
        initViews();
        addListeners();
    }

    private void initViews() {
        // Missing extras leave receiverId and chatId at 0 and isSupport false, which matches no
        // branch in loadChatList or sendMessage.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            receiverId = extras.getInt("int");
            chatId = extras.getInt("int2");
            isSupport = extras.getBoolean("Boolean");
        }

        vibrator = (Vibrator) getSystemService(activity.VIBRATOR_SERVICE);
        txtTitle.setText(titleChat);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The reverse layout draws position 0 at the bottom and stackFromEnd keeps a short list
        // pinned there, which is why showChatList reverses the messages and scrollToBottom targets
        // position 0.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        rvChat.setLayoutManager(layoutManager);
        adapter = new ChatAdapter(imageLoader);
        rvChat.setAdapter(adapter);
        rvChat.setItemAnimator(new DefaultItemAnimator());
        loadChatList();

    }

    private void addListeners() {
        edtChatbox.addTextChangedListener(this);
        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
            }
        });
    }

    private void scrollToBottom() {
        if (adapter != null) {
            // Position 0 is the bottom row under the reverse layout; the adapter check skips the
            // scroll if initViews has not built the list yet.
            layoutManager.scrollToPositionWithOffset(0, 0);
            rvChat.scrollToPosition(0);
        }
    }

    @Override
    public void showLoading() {
        // The text box and send button stay unusable until hideLoading, so no message can be sent
        // while the list is loading.
        edtChatbox.setEnabled(false);
        LoadingChat.setVisibility(View.VISIBLE);
        imgSend.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSendStart() {
    }

    @Override
    public void hideLoading() {
        LoadingChat.setVisibility(View.GONE);
        edtChatbox.setEnabled(true);
        imgSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSendEnd() {
    }

    @Override
    public void showChatList(Chat chatList) {
        LoadingChat.hide();
        // A missing results object, a missing message list and an empty list all lead to the empty
        // view with code 0.
        if (chatList.getResults() != null && chatList.getResults().getMessages() != null && chatList.getResults().getMessages().size() > 0) {
            updateEmptyView(2);
            // Reverses the response's own list in place: [a, b, c] becomes [c, b, a], so c sits at
            // position 0 and is drawn at the bottom, with a at the top.
            Collections.reverse(chatList.getResults().getMessages());
            adapter.setMessages(chatList.getResults().getMessages());
            scrollToBottom();
        } else {
            updateEmptyView(0);
        }
    }

    @Override
    public void onMessageSent(SendChat chatResponse) {
        // The sent message appears only when this reload returns, but the empty view is hidden and
        // the scroll happens right away, before the new list arrives.
        loadChatList();
        edtChatbox.setText("");
        scrollToBottom();
        updateEmptyView(2);
    }

    @Override
    public void showError(String message) {
        LoadingChat.hide();
        SnackbarUtils.showSnackbar(activity, txtTitle, message);
    }

    @Override
    public void showServerError() {
        LoadingChat.hide();
        SnackbarUtils.showSnackbar(activity, txtTitle, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the presenter's subscriptions drops any request still in flight, so no view
        // callback runs while paused; unregistering the receiver likewise stops reloads triggered
        // by broadcasts.
        presenter.onFinish();
        App.activityPaused("Chat");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart is empty in ChatPresenterImpl, so resuming registers the receiver again but does
        // not itself request the list.
        presenter.onStart();
        App.activityResumed("Chat");
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("ChatBroadcast"));
    }

    @Override
    public void releaseResources() {
        // Calls onFinish just as onPause does; clearing a CompositeDisposable that is already
        // empty does nothing.
        presenter.onFinish();
    }

    @Override
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // matches needs the whole text to be line breaks, so "\n\n" gets the disabled icon while "
        // " gets the enabled one; only the icon changes, and img_send still applies its own
        // hasText check.
        if (edtChatbox.getText().toString().isEmpty() || edtChatbox.getText().toString().matches("[\\n\\r]+")) {
            imgSend.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_sent_disable));
        } else {
            imgSend.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_sent));
        }
    }
}
