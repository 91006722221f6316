/*
 * Lists chat conversations in a pull-to-refresh RecyclerView and opens a chat screen when a row is
 * tapped. readIntent injects the Glide request manager and API interface, then builds a
 * ConversationPresenterImpl over the repository singleton. The presenter's constructor hands
 * itself back through setPresenter. setupViews wires the adapter and the refresh listener. Each
 * onResume and each pull-down asks the presenter to reload, and the presenter answers through
 * showLoading, hideLoading, showConversations, showMessage and showError, which toggle the
 * spinner, fill the adapter or swap in the empty view.
 */
package co.brivedex.niazjoo.features.activities.conversation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.ChatConversations;
import co.brivedex.niazjoo.Models.BaseModel.Conversation;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.adapter.ConversationAdapter;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.activities.chat.ChatActivity;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import com.bumptech.glide.RequestManager;

public class ConversationActivity extends BaseActivity implements ConversationView , ConversationAdapter.ConversationClickListener {

    @BindString(R.string.conversations)
    String strTitle;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.rvConversation)
    RecyclerView rvConversation;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    /**
     * Filled through ConversationInjector, not by view binding. setupViews needs
     * glideRequestManager, and readIntent needs apiInterface, so injection has to happen before
     * either is used.
     */
    RequestManager glideRequestManager;
    ApiInterface apiInterface;

    private ConversationAdapter adapter;
    private ConversationPresenter presenter;
    /**
     * Holds this activity once readIntent runs. showEmptyState, showMessage, showError and
     * onConversationClick read it, so they depend on readIntent having been called.
     */
    private ConversationActivity activity;


    // 0 = no conversations, 1 = no internet, 2 = hide the empty view
    private void showEmptyState(int type) {
        // The view is shown first so cases 0 and 1 only set the image and text, while case 2 hides
        // it again. A type outside 0 to 2 leaves the view visible with whatever image and text it
        // last had.
        empty_view.setVisibility(View.VISIBLE);
        switch (type) {
            case 0: {
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(activity.getResources().getString(R.string.conversationEmpty));
                break;
            }
            case 1: {
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            }
            case 2: {
                empty_view.setVisibility(View.GONE);
                break;
            }
        }
    }

    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        // The adapter is built with the injected Glide manager, so glideRequestManager must
        // already be set when this runs.
        adapter = new ConversationAdapter(glideRequestManager);
        rvConversation.setAdapter(adapter);
        adapter.setClickListener(this);
        txtTitle.setText(strTitle);

        // A pull-down goes straight to the presenter; the spinner it shows is cleared by
        // hideLoading or showError.
        Refresh.setOnRefreshListener(() -> {
            presenter.refreshConversations();
        });
    }


    @OnClick(R.id.imgBack)
    void backPress() {
        this.onBackPressed();
    }

    @Override
    public void onConversationClick(Conversation conversation) {
        // Passes the tapped conversation's id to ActivityNavigator, with the fixed false and 0
        // arguments passed through unchanged.
        ActivityNavigator.startActivityWithIntsAndFlag(activity, ChatActivity.class, false, 0, conversation.getId(), false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showConversations(ChatConversations chatConversations) {
        // Each link is checked in turn, so a null results object, a null list and an empty list
        // all fall to the "no conversations" state instead of throwing or leaving a blank list.
        if (chatConversations.getResults() != null && chatConversations.getResults().getConversations() != null && chatConversations.getResults().getConversations().size() > 0) {
            showEmptyState(2);
            adapter.setConversations(chatConversations.getResults().getConversations());
        } else {
            showEmptyState(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversaiton;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(activity, rvConversation, message);
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void readIntent() {
        activity = this;
        ((App) this.getApplication()).getComponent()
                .injectConversationActivity(this);

        // The presenter's constructor calls setPresenter(this), so presenter ends up holding the
        // same object after both assignments.
        presenter = new ConversationPresenterImpl(
                this, ConversationRepository.getInstance(apiInterface));
    }

    @Override
    public void showError() {
        Refresh.setRefreshing(false);
          // Stops the spinner itself and shows the fixed server-error string, so the failure's own
          // message is not displayed.
          SnackbarUtils.showSnackbar(activity, rvConversation, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void releaseResources() {
        // Disposing the presenter's subscriptions stops pending loads from calling back into this
        // view.
        presenter.onFinish();
    }

    @Override
    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads the list, in addition to pull-to-refresh.
        presenter.onStart();
        if (presenter != null) {
            presenter.refreshConversations();
        }
    }
}
