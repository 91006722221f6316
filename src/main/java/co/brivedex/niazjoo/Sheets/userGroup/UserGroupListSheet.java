package co.brivedex.niazjoo.Sheets.userGroup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.UserGroupBase;
import co.brivedex.niazjoo.Models.profile.UserGroup;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.BaseSheet;
import co.brivedex.niazjoo.adapter.SelectUserGroupAdapter;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Bottom sheet listing the user groups under a parent group; the chosen UserGroupBase is sent on
 * the RxBus, then the sheet closes.
 */
public class UserGroupListSheet extends BaseSheet implements SelectUserGroupAdapter.OnSelectUserGroupListener {

    ApiInterface apiInterface;

    private ConstraintLayout layout_loading;
    private RecyclerView recycler;
    private TextView txtTitle;

    private SelectUserGroupAdapter adapter;
    private int userGroupId;
    private int parentId;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static UserGroupListSheet newInstance(int userGroupId, int parentId) {
        UserGroupListSheet sheet = new UserGroupListSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("id", userGroupId);
        bundle.putInt("parentID", parentId);
        sheet.setArguments(bundle);
        return sheet;
    }

    private void loadUserGroups() {
        apiInterface.getUserGroup(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<UserGroup>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void setup() {
                        layout_loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void beforeEvent() {
                        layout_loading.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(UserGroup response) {
                        if (response.getSuccess() == 1 && response.getResults() != null) {
                            adapter.setItems(response.getResults().getUser_groups());
                        } else {
                            SnackbarUtils.showSnackbar(getActivity(), recycler, "" + response.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        SnackbarUtils.showSnackbar(getActivity(), recycler, getString(R.string.serverErorr));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_select_sort;
    }

    @Override
    public void injectDependencies() {
        App.getComponent().injectUserGroupListSheet(this);
        if (getArguments() != null) {
            userGroupId = getArguments().getInt("id");
            parentId = getArguments().getInt("parentID");
        }
    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void onViewReady() {
        View view = getView();
        layout_loading = view.findViewById(R.id.layout_loading);
        recycler = view.findViewById(R.id.recycler);
        txtTitle = view.findViewById(R.id.inThis);

        txtTitle.setText(R.string.selectUserGroup);
        // A tap on the title scrolls the list back to the top
        txtTitle.setOnClickListener(v -> recycler.smoothScrollToPosition(0));

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelectUserGroupAdapter(getActivity());
        adapter.setListener(this);
        adapter.setSelectedId(userGroupId);
        recycler.setAdapter(adapter);

        loadUserGroups();
    }

    @Override
    protected void onDestroyCleanup() {
        // A late response must not reach the unbound views
        disposables.clear();
    }

    @Override
    public void onUserGroupClick(UserGroupBase item) {
        App.getRxBus().send(item);
        dismiss();
    }

    @Override
    public void onSelectedClick() {
        dismiss();
    }
}
