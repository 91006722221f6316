/*
 * Picks a user group among the children of a parent group. newInstance stores the current group id
 * and the parent id. injectDependencies reads them back after injection, and onListReady hands the
 * selected id to the adapter before loading the groups of parentId. A tapped group goes to
 * onItemSelected, while a tap reported as the selected one closes the sheet through onClose.
 */
package co.brivedex.niazjoo.Sheets.userGroup;

import android.os.Bundle;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Models.BaseModel.UserGroupBase;
import co.brivedex.niazjoo.Models.profile.UserGroup;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ListSheet;
import co.brivedex.niazjoo.adapter.SelectUserGroupAdapter;

import java.util.List;

/**
 * Bottom sheet listing the user groups under a parent group; the chosen UserGroupBase is sent on
 * the RxBus, then the sheet closes.
 */
public class UserGroupListSheet extends ListSheet<UserGroupBase> implements SelectUserGroupAdapter.OnSelectUserGroupListener {

    private SelectUserGroupAdapter adapter;
    private int parentId;

    public UserGroupListSheet() {
        super(R.string.selectUserGroup);
    }

    public static UserGroupListSheet newInstance(int userGroupId, int parentId) {
        UserGroupListSheet sheet = new UserGroupListSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("id", userGroupId);
        bundle.putInt("parentID", parentId);
        sheet.setArguments(bundle);
        return sheet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_select_sort;
    }

    @Override
    public void injectDependencies() {
        App.getComponent().injectUserGroupListSheet(this);
        if (getArguments() != null) {
            selectedId = getArguments().getInt("id");
            parentId = getArguments().getInt("parentID");
        }
    }

    @Override
    protected void onListReady() {
        adapter = new SelectUserGroupAdapter(getActivity());
        adapter.setListener(this);
        // It is given before load starts, so the adapter already holds it when showList delivers
        // the items.
        adapter.setSelectedId(selectedId);
        recycler.setAdapter(adapter);

        // Without arguments parentId is 0, and the groups under parent 0 are requested.
        load(apiInterface.getUserGroup(parentId), UserGroup::getResults, UserGroup.UserGroupResults::getUser_groups);
    }

    @Override
    protected void showList(List<UserGroupBase> list) {
        adapter.setItems(list);
    }

    @Override
    public void onUserGroupClick(UserGroupBase item) {
        onItemSelected(item);
    }

    @Override
    public void onSelectedClick() {
        onClose();
    }
}
