/*
 * Lists the user's saved addresses and handles deleting, editing and adding them. Each resume
 * starts the presenter and reloads the list, and swipe-to-refresh reloads it too; the presenter
 * answers through ManageAddressView callbacks. Deletion takes two steps: the adapter reports a row
 * index and a confirmation sheet opens, then on confirm the id at that index goes to the
 * presenter, whose result removes the row locally. The last loaded Address response is kept in a
 * field and serves edits, deletes and row removal, so each of these needs a list to have loaded
 * first.
 */
package co.brivedex.niazjoo.features.activities.address.manage;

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
import co.brivedex.niazjoo.Models.BaseModel.AddressBase;
import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMessageSheet;
import co.brivedex.niazjoo.adapter.ManageAddressListAdapter;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.activities.address.edit.NewAddressActivity;

import java.util.ArrayList;

public class ManageAddressActivity extends BaseActivity implements ManageAddressView,
        ManageAddressListAdapter.AddressActionListener, ShowMessageSheet.ConfirmListener {
    ApiInterface apiInterface;

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.rvOrderAddress)
    RecyclerView rvOrderAddress;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindString(R.string.manageAddressList)
    String strTitle;
    @BindString(R.string.deletAddress)
    String strDeleteMsg;
    @BindString(R.string.yes)
    String strDeleteButton;

    /**
     * Self-reference set in readIntent and used as the context for snackbars, navigation and
     * resources.
     */
    private ManageAddressActivity activity;
    private ManageAddressListAdapter adapter;
    private ManageAddressPresenter presenter;

    /**
     * Row index saved when the delete sheet opens and reused by onConfirm and showDeleteResult.
     */
    private int selectedPosition;
    /**
     * Last list response; edit and delete read rows from its results by adapter index.
     */
    private Address address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    public void readIntent() {
        activity = this;
        ((App) getApplication()).getComponent().injectManageAddressActivity(activity);
        // Injection must run first so that apiInterface is set when the repository is fetched. The
        // repository keeps the first ApiInterface it ever received.
        presenter = new AddressPresenterImpl(this, ManageAddressRepository.getInstance(apiInterface));
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        setupViews();
    }

    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        rvOrderAddress.setNestedScrollingEnabled(false);
        adapter = new ManageAddressListAdapter();
        rvOrderAddress.setAdapter(adapter);
        adapter.setListener(this);

        txtTitle.setText(strTitle);
        // Swiping asks the presenter for a fresh list; hideLoading or showServerError stops the
        // spinner.
        Refresh.setOnRefreshListener(() -> presenter.getAddressList());
    }

    @Override
    public void showMessage(String massage) {
        SnackbarUtils.showSnackbar(activity, rvOrderAddress, massage);
    }

    @Override
    public void setPresenter(ManageAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAddresses(Address apiResponse) {
        this.address = apiResponse;
        // A response with null results changes nothing, leaving the previous rows and empty view
        // as they were.
        if (apiResponse.getResults() != null) {
            if (apiResponse.getResults().getAddress() != null && apiResponse.getResults().getAddress().size() > 0) {
                updateEmptyView(2);
                adapter.setAddresses(apiResponse.getResults().getAddress());
            } else {
                // For an empty or null address list, the empty-state art is shown and the adapter
                // gets a new empty list, so old rows disappear.
                updateEmptyView(0);
                adapter.setAddresses(new ArrayList<>());
            }
        }
    }

    /**
     * Takes a state code, not a size: 0 empty, 1 no connection, 2 rows present. The view is made
     * visible first and only code 2 hides it; any other code leaves it visible with its current
     * content.
     */
    private void updateEmptyView(int size) {
        empty_view.setVisibility(View.VISIBLE);
        switch (size) {
            case 0://list is empty
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(activity.getResources().getString(R.string.addressEmpty));

                break;

            case 1://no internet
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;

            case 2://list found
                empty_view.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.layoutAddAddress)
    void addNewAddress() {
        ActivityNavigator.startActivityWithTransition(activity, NewAddressActivity.class, false);
    }

    @Override
    public void showListLoading() {
        adapter.setLoading(true);
    }

    @Override
    public void hideListLoading() {
        adapter.setLoading(false);
    }

    @Override
    public void showServerError() {
        Refresh.setRefreshing(false);
        SnackbarUtils.showSnackbar(activity, rvOrderAddress, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void releaseResources() {
        presenter.onFinish();
    }

    @OnClick(R.id.imgBack)
    void backPress() {
        onBackPressed();
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void onDeleteAddress(int index) {
        // Opens the confirm sheet with this activity as its listener; the delete itself waits for
        // onConfirm.
        ShowMessageSheet showMessageSheet = ShowMessageSheet.newInstance(strDeleteMsg, strDeleteButton, this);
        showMessageSheet.show(activity.getSupportFragmentManager(), showMessageSheet.getTag());
        selectedPosition = index;
    }

    @Override
    public void onEditAddress(int index) {
        // Passes the stored Address row at the adapter index to the edit screen; showAddresses
        // must have run first.
        ActivityNavigator.startActivityWithAddress(activity, NewAddressActivity.class, false, address.getResults().getAddress().get(index));
    }

    @Override
    public void onAddressSelected(AddressBase baseAddress) {
        // Selecting a row only closes this screen; the chosen address is not used here.
        activity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the add or edit screen shows the
        // updated list.
        presenter.onStart();
        presenter.getAddressList();
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @Override
    public void showDeleteResult(String msg, boolean deleted) {
        if (deleted) {
            // The row is removed from the stored list at selectedPosition, then the adapter is
            // notified. Example: with three rows and index 1 deleted, two remain and code 2 keeps
            // the list shown; deleting the only row leaves zero, and code 0 shows the empty state.
            address.getResults().getAddress().remove(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
            adapter.notifyItemChanged(selectedPosition);
            adapter.notifyDataSetChanged();
            updateEmptyView(address.getResults().getAddress().size() > 0 ? 2 : 0);

        }
        // The server's message is shown whether or not the delete succeeded.
        SnackbarUtils.showSnackbar(activity, rvOrderAddress, msg);
    }

    @Override
    public void onConfirm() {
        // Takes the id from the stored list at the index captured in onDeleteAddress.
        presenter.deleteAddress(address.getResults().getAddress().get(selectedPosition).getId());
    }
}
