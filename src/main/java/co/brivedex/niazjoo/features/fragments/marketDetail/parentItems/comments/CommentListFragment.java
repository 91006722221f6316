/*
 * Shows a target's comments and rating summary in a paged list. injectDependencies fills glide and
 * apiInterface and builds the CommentPresenterImpl that setupView then uses, so it must run before
 * initViews. setupView wires the list, a scroll listener that requests the next page at the
 * bottom, and pull-to-refresh that restarts from page 1. The presenter answers through the
 * CommentView methods here: showComments fills the rating header and first page, appendComments
 * adds later pages, and showLoadMore and hideLoadMore toggle canLoadMore, which the scroll
 * listener checks before asking for another page.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.CommentResponse;
import co.brivedex.niazjoo.adapter.CommentListAdapter;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

public class CommentListFragment extends BaseFragment implements CommentView, CommentListAdapter.ReplyCallback {
    /**
     * Id read from the arguments under key int; it is sent with every first-page and later-page
     * request.
     */
    private int commentId;

    @BindString(R.string.comment)
    String strComment;

    @Inject
    RequestManager glide;

    @Inject
    ApiInterface apiInterface;

    @BindView(R.id.rvComment)
    RecyclerView rvComment;

    @BindView(R.id.txtRateComment)
    TextView txtRateComment;

    @BindView(R.id.txtRate)
    TextView txtRate;

    @BindView(R.id.rateBar)
    AppCompatRatingBar rateBar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;

    @BindView(R.id.Loadingeex)
    AVLoadingIndicatorView Loading;

    @BindView(R.id.layoutRate)
    ConstraintLayout layoutRate;

    private LinearLayoutManager layoutManager;
    private CommentListAdapter adapter;

    private CommentPresenter presenter;
    private FragmentActivity activity;


    /**
     * Number of the page last requested. 1 stands for the first list call, and each
     * scroll-triggered request raises it by one before sending it.
     */
    private int page = 1;
    /**
     * Set by appendComments once the requested page reaches the server's last page; only a refresh
     * clears it.
     */
    private boolean isLastPage = false;
    private CommentResponse.CommentSummary commentSummary;
    /**
     * showLoadMore clears this while a page loads and hideLoadMore sets it again. Scrolling
     * requests a page only while it is true.
     */
    private boolean canLoadMore = true;

    /**
     * status 0 hides the list and shows the empty image with the commentEmpty text. 1 shows the
     * no-internet image and text without touching the list. 2 hides the empty view and shows the
     * list. Any other value only makes the empty view visible.
     */
    private void showEmptyState(int status) {
        empty_view.setVisibility(View.VISIBLE);
        switch (status) {
            case 0:
                rvComment.setVisibility(View.GONE);
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(activity.getResources().getString(R.string.commentEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                rvComment.setVisibility(View.VISIBLE);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void setupView() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);

        if (getArguments() != null) {
            commentId = getArguments().getInt("int");
            presenter.getCommentList(commentId);
        }

        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        rvComment.setLayoutManager(layoutManager);

        adapter = new CommentListAdapter(
                glide
        );

        adapter.setReplyListener(this);
        rvComment.setAdapter(adapter);

        // Loads the next page once the list is scrolled to its bottom.
        rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically with a positive argument checks the downward direction, so
                // this holds on a downward scroll that has reached the bottom. Example: after the
                // first page, page is 1, so reaching the bottom sets it to 2 and asks for page 2.
                // showLoadMore then clears canLoadMore, so further scroll events request nothing
                // until hideLoadMore sets it back.
                if (dy > 0 && !recyclerView.canScrollVertically(130))
                    if (canLoadMore && !isLastPage) {
                        page++;
                        presenter.getCommentListMore(commentId, page);
                    }
            }

        });

        // Resets all paging state together, so after a refresh the first bottom scroll asks for
        // page 2 again, even if the list had reached its last page.
        Refresh.setOnRefreshListener(() -> {
            commentSummary = null;
            isLastPage = false;
            canLoadMore = true;
            page = 1;
            presenter.getCommentList(commentId);
        });
        presenter.getCommentList(commentId);

    }

    public static CommentListFragment newInstance(int id) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();

        args.putInt("int", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void releaseResources() {
        presenter.onFinish();
    }

    /**
     * The cast fails with ClassCastException for a host that is not a FragmentActivity. The stored
     * activity supplies the resources and the Snackbar context.
     */
    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setPresenter(CommentPresenter result) {
        this.presenter = result;
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(activity, rvComment, message);
    }

    @Override
    public void showServerError() {
        // Also stops the refresh spinner that showLoading started, so a failed load does not leave
        // it turning.
        SnackbarUtils.showSnackbar(activity, rvComment, activity.getResources().getString(R.string.serverErorr));
        Refresh.setRefreshing(false);
    }

    @Override
    public void showContent() {
        Refresh.setRefreshing(false);
        layoutRate.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        AppUtils.prepareForLoading(rvComment);
        Refresh.setRefreshing(true);
        layoutRate.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadMore() {
        canLoadMore = true;
        Loading.setVisibility(View.GONE);

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showComments(CommentResponse body) {

        // Only first-page responses come through here. With a non-null summary, the rate is shown
        // in bold before /5 and on the rating bar. If the summary holds at least one comment, the
        // count and the list are shown; otherwise the count reads 0 and the empty state replaces
        // the list. A null summary leaves every view as it was.
        commentSummary = body.getSummary();
        if (commentSummary != null) {
            String rate = "<b>" + commentSummary.getRate() + "</b>/5";
            txtRate.setText(Html.fromHtml(rate));
            rateBar.setRating((float) commentSummary.getRate());

            if (body.getSummary() != null) {
                if (commentSummary != null && commentSummary.getComments() != null && commentSummary.getComments().size() > 0) {
                    txtRateComment.setText(commentSummary.getCommentCount() + " " + strComment);
                    showEmptyState(2);
                    adapter.addItems(commentSummary.getComments());
                    adapter.setItems(commentSummary.getComments());
                    return;
                }
            }
            txtRateComment.setText(" 0  " + strComment);
            showEmptyState(0);
        }
    }

    @Override
    public void showLoadMore() {
        canLoadMore = false;
        Loading.setVisibility(View.VISIBLE);
        AppUtils.prepareForLoading(rvComment);
    }

    @Override
    public void appendComments(CommentResponse body) {
        // Compares the fragment's own page counter with the pagination's last_page. For example,
        // page 3 with last_page 3 marks the end, and the scroll listener then requests nothing
        // more.
        if (page >= body.getSummary().getPagination().getLast_page())
            isLastPage = true;

        adapter.addItems(body.getSummary().getComments());
    }

    @Override
    public void initViews() {
        setupView();
    }

    @Override
    public void injectDependencies() {
        // Injection must come first because the presenter's source needs apiInterface.
        // CommentRemoteSource keeps the ApiInterface from its first getInstance call, and the
        // presenter's constructor also calls setPresenter on this fragment.
        App.getInstance().getComponent().injectCommentListFragment(this);
        presenter = new CommentPresenterImpl(this, CommentRemoteSource.getInstance(apiInterface));
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
