/*
 * Lists UserGroupBase entries in a RecyclerView and draws the group whose id equals selectedId
 * with the picked layout, using the plain layout for every other group. setItems replaces the list
 * with a full refresh, and updateItems reconciles it with per-row remove, insert and move
 * notifications. Plain rows pass the tapped group to OnSelectUserGroupListener, and the selected
 * row calls only onSelectedClick.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.UserGroupBase;
import co.brivedex.niazjoo.R;

import java.util.ArrayList;
import java.util.List;

public class SelectUserGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SelectUserGroupAdapter.OnSelectUserGroupListener listener;
    private List<UserGroupBase> items = new ArrayList<>();
    /**
     * Defaults to 0 until setSelectedId runs, so a group whose id is 0 is drawn as selected in the
     * meantime.
     */
    private int selectedId;

    public SelectUserGroupAdapter(Context context) {
    }

    private void addItem(int position, UserGroupBase item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    private void addNewItems(List<UserGroupBase> newItems) {
        // Advances for every entry of newItems, so a missing group is inserted at the index it
        // holds there.
        int changingItemSourcePosition = 0;
        for (UserGroupBase item : newItems) {
            if (!items.contains(item)) {
                addItem(changingItemSourcePosition, item);
            }

            changingItemSourcePosition++;
        }
    }

    private void moveItems(List<UserGroupBase> newItems) {
        // Runs backwards over newItems, moving each group found elsewhere to its target index.
        // With current [X, Z] and new [Z, X], i=1 moves X from 0 to 1.
        for (int i = newItems.size() - 1; i >= 0; i--) {
            UserGroupBase item = newItems.get(i);
            final int fromPosition = items.indexOf(item);
            if (fromPosition >= 0 && fromPosition != i) {
                moveItem(fromPosition, i);
            }
        }
    }

    private void removeMissingItems(List<UserGroupBase> newItems) {
        // Reverse order keeps unvisited indices stable while removals shift the list.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!newItems.contains(items.get(i))) {
                removeItem(i);
            }
        }
    }

    private void moveItem(int fromPosition, int toPosition) {
        final UserGroupBase item = items.remove(fromPosition);
        items.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    private UserGroupBase removeItem(int position) {
        final UserGroupBase item = items.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    // Brings the current list in line with newItems using item-level notifications
    public void updateItems(List<UserGroupBase> newItems) {
        // Removal must come first so insert and move indices refer to a list holding only groups
        // in newItems. Presence is decided by UserGroupBase equals, whereas selection uses the id.
        removeMissingItems(newItems);
        addNewItems(newItems);
        moveItems(newItems);
    }


    public void setItems(List<UserGroupBase> items) {
        try {
            // A null argument makes the copy throw, and the catch then installs an empty list.
            this.items = new ArrayList<>(items);
        } catch (Exception e) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setListener(OnSelectUserGroupListener listener) {
        this.listener = listener;
    }

    public void setSelectedId(int selectedId) {
        // Sends no notification, so the new selection shows only after the rows are rebound.
        this.selectedId = selectedId;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    // 1 marks the currently selected group, 0 any other
    @Override
    public int getItemViewType(int position) {

        // Only the id decides which layout is used, so two groups with the same id both get the
        // selected layout.
        if (selectedId == items.get(position).getId()) {
            return 1;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserGroupBase item = items.get(position);
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).bind(item);
        } else if (holder instanceof ContactSelectedViewHolder) {
            ((ContactSelectedViewHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gives item_city, and type 1 gives item_city_picked with the listener current at
        // creation. Other types return null.
        switch (viewType) {
            case 0: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_city, parent, false);
                return new ContactViewHolder(v);
            }
            case 1: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_city_picked, parent, false);
                return new ContactSelectedViewHolder(v, listener);
            }
        }
        return null;
    }


    public interface OnSelectUserGroupListener {
        void onUserGroupClick(UserGroupBase item);
        void onSelectedClick();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView title;

        ContactViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(UserGroupBase item) {
            // Appending "" turns a null title into the text "null".
            title.setText(item.getTitle() + "");
            // Reads the adapter's listener when tapped, so later setListener calls take effect.
            title.setOnClickListener(v -> listener.onUserGroupClick(item));

        }
    }

    public class ContactSelectedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView title;
        private SelectUserGroupAdapter.OnSelectUserGroupListener listener;

        ContactSelectedViewHolder(View itemView, SelectUserGroupAdapter.OnSelectUserGroupListener listener) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Kept from creation, so this holder ignores later setListener calls.
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(UserGroupBase item) {
            title.setText(item.getTitle() + "");
            title.setOnClickListener(v -> listener.onSelectedClick());
        }
    }

}
