/*
 * Fragment that lists the user's notifications, filters them by title as the user types, and opens
 * a detail sheet when one is tapped. injectDependencies fills the injected fields and builds the
 * presenter. initViews then sets up the adapter and pull-to-refresh and starts a load, and the
 * presenter answers through the show and hide callbacks. The last loaded list is kept so each
 * keystroke filters the full list rather than what is on screen, and releaseResources ends the
 * presenter's subscriptions.
 */
package co.brivedex.niazjoo.features.fragments.messages;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Notifications;
import co.brivedex.niazjoo.Models.Messages.Messages;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.MessageDetailsSheet;
import co.brivedex.niazjoo.adapter.MessagesAdapter;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageFragment extends BaseFragment implements MessageView
        , MessagesAdapter.NotificationListener, TextWatcher {

    //butterKnife
    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;

    @BindString(R.string.messageList)
    String strMessageList;

    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;
    private FragmentActivity activity;
    private NotificationsPresenter presenter;
    private MessagesAdapter adapter;
    /**
     * Full list from the last load that had items, or null before one arrives. Filtering always
     * starts from this list, so clearing the search box brings back every item.
     */
    private List<Notifications> notificationList;

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // Kept for resource lookups and the fragment manager. The cast means any Activity that is
        // not a FragmentActivity throws ClassCastException.
        return this.activity = (FragmentActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public String getTitle() {
        return strMessageList;
    }

    @Override
    public void setPresenter(NotificationsPresenter Presenter) {
        presenter = Presenter;
    }


    @Override
    public void onNotificationClick(Notifications notification) {
        // Closes the soft keyboard, which may still be open from the search box, before the detail
        // sheet appears.
        AppUtils.hideKeyboard(rvMessage);

        MessageDetailsSheet sheet = MessageDetailsSheet.newInstance(notification);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());


    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void injectDependencies() {
        App.getComponent().injectMessageFragment(this);
        // The presenter's constructor already calls setPresenter, which assigns the same object to
        // presenter. If the repository singleton already exists, this apiInterface is ignored.
        presenter = new NotificationsPresenterImpl(this,
                NotificationsRepositoryImpl.getInstance(apiInterface));
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    // 0: empty list, 1: no internet, 2: show the list
    private void showEmptyState(int caseState) {
        // The empty view is shown first, and only case 2 hides it again. Cases 0 and 1 change only
        // the title and leave rvMessage's visibility as it was. Any other value leaves the empty
        // view visible with its previous title.
        empty_view.setVisibility(View.VISIBLE);
        switch (caseState) {
            case 0: {
                empty_title1.setText(activity.getResources().getString(R.string.messageEmpty));
            }
            break;
            case 1: {
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
            }
            break;
            case 2: {
                empty_view.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * Case-insensitive substring match on the title. For example, the keyword "Ord" keeps "New
     * order" because the lowered forms are "ord" and "new order". An empty keyword keeps every
     * item.
     */
    private List<Notifications> filterNotifications(List<Notifications> list, String keyword) {
        String lowerKeyword = keyword.toLowerCase();
        List<Notifications> filteredList = new ArrayList<>();
        for (Notifications notification : list) {
            if (notification.getTitle().toLowerCase().contains(lowerKeyword)) {
                filteredList.add(notification);
            }
        }
        return filteredList;
    }

    /**
     * Uses presenter and requestManager, so injectDependencies must have run before initViews.
     */
    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);

        adapter = new MessagesAdapter(requestManager, this);
        rvMessage.setAdapter(adapter);

        edtSearch.addTextChangedListener(this);

        // Loads once when the views are built; the refresh listener below reloads on every pull.
        presenter.loadNotifications();

        Refresh.setOnRefreshListener(() -> presenter.loadNotifications());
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
    public void showServerError() {
        Refresh.setRefreshing(false);

        SnackbarUtils.showSnackbar(
                activity, rvMessage, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showMessages(Messages messages) {
        // The list branch runs only when results, its notification list and at least one item all
        // exist. A null results, a null list or an empty list falls to the empty-message state and
        // leaves notificationList as it was.
        if (messages.getResults() != null && messages.getResults().getNotifications() != null &&
                messages.getResults().getNotifications().size() > 0) {
            notificationList = messages.getResults().getNotifications();
            showEmptyState(2);
            // adapter is created in setupViews, and this check covers a result arriving before
            // that has happened.
            if (adapter != null) adapter.setItems(notificationList);
        } else {
            showEmptyState(0);

        }
    }

    @Override
    public void showError(String error) {
        SnackbarUtils.showSnackbar(activity, rvMessage, error);
    }

    @Override
    public void releaseResources() {
        presenter.onFinish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Does nothing until a list with items has loaded. After that, each edit replaces the
        // adapter's items with the filtered list and scrolls back to the top so the first match is
        // visible.
        if (notificationList != null && adapter != null) {
            List<Notifications> filteredList = filterNotifications(notificationList, s.toString());
            adapter.updateItems(filteredList);
            rvMessage.scrollToPosition(0);
        }
    }
}
