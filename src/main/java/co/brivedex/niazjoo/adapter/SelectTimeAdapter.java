/*
 * Shows time strings in a RecyclerView, drawing the one equal to selectedTime with the picked
 * layout and the rest with the plain layout. setItems replaces the list and redraws everything,
 * while updateItems reconciles it by removing, inserting and then moving rows so RecyclerView can
 * animate each change. Plain rows report the tapped time to the OnSelectTimeListener, and the
 * selected row reports only that it was tapped.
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

import co.brivedex.niazjoo.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SelectTimeAdapter.OnSelectTimeListener listener;
    private List<String> items = new ArrayList<>();
    private String selectedTime;

    public SelectTimeAdapter(Context context) {
    }

    private void addItem(int position, String item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    private void addNewItems(List<String> newItems) {
        // The position follows the item's index in newItems and advances for every item, present
        // or not, so each missing item is inserted at its index in the new order.
        int changingItemSourcePosition = 0;
        for (String item : newItems) {
            if (!items.contains(item)) {
                addItem(changingItemSourcePosition, item);
            }

            changingItemSourcePosition++;
        }
    }

    /**
     * Walks newItems from the end and moves each item found at another index to that index. For
     * current [A, C, D] and new [C, A, D], A moves from 0 to 1.
     */
    private void moveItems(List<String> newItems) {
        for (int i = newItems.size() - 1; i >= 0; i--) {
            String item = newItems.get(i);
            final int fromPosition = items.indexOf(item);
            if (fromPosition >= 0 && fromPosition != i) {
                moveItem(fromPosition, i);
            }
        }
    }

    private void removeMissingItems(List<String> newItems) {
        // Going from the end keeps the indices still to visit valid after each removal shifts
        // later elements left.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!newItems.contains(items.get(i))) {
                removeItem(i);
            }
        }
    }

    private void moveItem(int fromPosition, int toPosition) {
        final String item = items.remove(fromPosition);
        items.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    private String removeItem(int position) {
        final String item = items.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    // Brings the current list in line with newItems using item-level notifications
    public void updateItems(List<String> newItems) {
        // Removing first leaves only items that newItems also holds, so the insert and move
        // indices line up with the new order. For [A, B, C] and new [C, A, D], B is removed, D
        // goes in at 2, and A moves to 1. Matching uses String equals.
        removeMissingItems(newItems);
        addNewItems(newItems);
        moveItems(newItems);
    }


    public void setItems(List<String> items) {
        try {
            // Copies the caller's list. A null argument makes the ArrayList constructor throw, so
            // the catch leaves an empty list.
            this.items = new ArrayList<>(items);
        } catch (Exception e) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setListener(OnSelectTimeListener listener) {
        this.listener = listener;
    }


    public void setSelectedTime(String selectedTime) {
        // Sends no notification, so rows keep the view type they were bound with until the data is
        // next refreshed.
        this.selectedTime = selectedTime;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    // 1 marks the currently selected time, 0 any other
    @Override
    public int getItemViewType(int position) {
        // Requires selectedTime to be non-null, since equals is called on it.
        if (selectedTime.equals(items.get(position))) {
            return 1;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String item = items.get(position);
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).bindItem(item);
        } else if (holder instanceof ContactSelectedViewHolder) {
            ((ContactSelectedViewHolder) holder).bindItem(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Case 0 inflates item_city, and case 1 inflates item_city_picked and hands over the
        // current listener. Any other type yields null.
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


    public interface OnSelectTimeListener {
        void onTimeClick(String item);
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
        void bindItem(final String item) {
            title.setText(item + "");
            // The lambda reads the adapter's listener at click time, so a listener set after
            // binding still gets the tap.
            title.setOnClickListener(v -> listener.onTimeClick(item));

        }
    }

    public class ContactSelectedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView title;
        private SelectTimeAdapter.OnSelectTimeListener listener;

        ContactSelectedViewHolder(View itemView, SelectTimeAdapter.OnSelectTimeListener listener) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Captured once at creation, so a later setListener does not reach selected holders
            // already built.
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bindItem(String item) {
            title.setText(item + "");
            title.setOnClickListener(v -> listener.onSelectedClick());
        }
    }

}
