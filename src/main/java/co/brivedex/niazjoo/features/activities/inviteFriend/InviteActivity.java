/*
 * Shows the user's invite code with a typing animation and shares it together with the invite
 * text; pull-to-refresh reloads it. readIntent injects the API and builds InvitePresenterImpl over
 * the shared InviteRepository, whose constructor hands itself back through setPresenter.
 * onViewReady then sets up the views and makes the first load, and releaseResources disposes the
 * presenter's subscriptions.
 */
package co.brivedex.niazjoo.features.activities.inviteFriend;

import android.os.Bundle;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.customViews.Typewriter;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.data.invite.InviteFriend;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.format.ShareUtils;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

public class InviteActivity extends BaseActivity implements InviteView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;

    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.txtShare)
    TextView txtShare;

    @BindView(R.id.edtCode)
    Typewriter edtCode;

    @BindString(R.string.invite)
    String strInviteTitle;
    @BindString(R.string.codeInvite)
    String strCodeInvite;
    private InviteActivity activity;

    ApiInterface apiInterface;
    private InvitePresenter presenter;
    /**
     * Stays empty until showInviteInfo fills it, and is replaced on each successful load.
     */
    private String shareText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void readIntent() {
        activity = this;
        ((App) (getApplication())).getComponent().injectInviteActivity(this);
        presenter = new InvitePresenterImpl(this, InviteRepository.getInstance(apiInterface));
    }


    @Override
    public void releaseResources() {
        presenter.onFinish();
    }

    @OnClick(R.id.toolbar_menu)
    void backPress() {
        onBackPressed();
    }

    @Override
    public void setPresenter(InvitePresenter presenter) {
        this.presenter = presenter;

    }
    private void setupViews() {
        txtTitle.setText(strInviteTitle);

        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        Refresh.setOnRefreshListener(this);
        presenter.loadInviteInfo();
    }


    @Override
    public void showInviteInfo(InviteFriend data) {
        Refresh.setRefreshing(false);
        txtShare.setEnabled(data.getResults().getInviteCode() != null && !data.getResults().getInviteCode().equals(""));

        // Each character is revealed 150 ms after the previous one.
        edtCode.setCharacterDelay(150);
        edtCode.animateText((data.getResults().getInviteCode() != null && !data.getResults().getInviteCode().equals("")) ? "" + data.getResults().getInviteCode() : " - ");
        shareText = data.getResults().getInviteText() + "\n" + strCodeInvite + ((data.getResults().getInviteCode() != null && !data.getResults().getInviteCode().equals("")) ? "" + data.getResults().getInviteCode() : " - ");
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    public void onRefresh() {
        presenter.loadInviteInfo();
    }

    @Override
    public void showLoadError() {
        // Stops the pull-to-refresh spinner before reporting the failure.
        Refresh.setRefreshing(false);
        SnackbarUtils.showSnackbar(activity, edtCode, activity.getResources().getString(R.string.serverErorr));
    }


    @Override
    public void showMessage(String message) {
        Refresh.setRefreshing(false);
        SnackbarUtils.showSnackbar(activity, edtCode, message);
    }

    @OnClick(R.id.txtShare)
    void txtShare() {
        ShareUtils.shareText(activity, activity.getResources().getString(R.string.app_name), "" + shareText);
    }
}
