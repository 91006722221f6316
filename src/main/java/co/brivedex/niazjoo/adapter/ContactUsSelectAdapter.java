/*
 * Shows a list of text titles in a RecyclerView and draws the one equal to the selected title with
 * a separate picked layout. Titles are set wholesale through setItems, or by updateItems, which
 * edits the current list in place into the new order with per-row remove, insert and move
 * notifications. Clicks go to a SelectionListener: a plain row reports its title, and the picked
 * row reports only that it was clicked.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ContactUsSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items = new ArrayList<>();
    private SelectionListener listener;
    /**
     * Compared against each row in getItemViewType to choose the picked layout.
     */
    private String selectedItem;

    public ContactUsSelectAdapter(Context context) {
        super();
    }

    private void insertItem(int position, String contact) {
        items.add(position, contact);
        notifyItemInserted(position);
    }

    private void addMissingItems(@NonNull final List<String> contacts) {
        final int count = contacts.size();
        for (int i = 0; i < count; i++) {
            final String contact = contacts.get(i);
            // Inserting at i stays in range: after removeMissingItems every current item is among
            // the new titles, and titles 0 to i-1 are already present, so the list has at least i
            // items.
            if (!items.contains(contact)) {
                insertItem(i, contact);
            }
        }
    }

    private void moveItems(@NonNull final List<String> contacts) {
        // Walking from the end fixes position i without shifting the positions above it that are
        // already placed, since the title for i cannot sit past i once those are placed.
        for (int i = contacts.size() - 1; i >= 0; i--) {
            final String contact = contacts.get(i);
            final int oldPosition = items.indexOf(contact);
            if (oldPosition >= 0 && oldPosition != i) {
                moveItem(oldPosition, i);
            }
        }
    }

    private void moveItem(int oldPosition, final int newPosition) {
        // Removing shifts later items down by one, then the add puts the title at newPosition in
        // the shorter list.
        final String contact = items.remove(oldPosition);
        items.add(newPosition, contact);
        notifyItemMoved(oldPosition, newPosition);
    }

    private String removeItem(final int position) {
        final String contact = items.remove(position);
        notifyItemRemoved(position);
        return contact;
    }

    private void removeMissingItems(@NonNull final List<String> contacts) {
        // Removing from the back keeps the indices still to be visited valid.
        for (int i = items.size() - 1; i >= 0; i--) {
            final String contact = items.get(i);
            if (!contacts.contains(contact)) {
                removeItem(i);
            }
        }
    }

    public void updateItems(@NonNull final List<String> contacts) {
        // A title named twice is listed once, at its first place, so each index below is a row.
        final List<String> titles = new ArrayList<>(new LinkedHashSet<>(contacts));
        // The order matters: removals come first so inserts stay in range, then inserts, then
        // moves. Example: [A,B,C] to [C,A,D] removes B giving [A,C], inserts D at 2 giving
        // [A,C,D], then moves A from 0 to 1 giving [C,A,D].
        removeMissingItems(titles);
        addMissingItems(titles);
        moveItems(titles);
    }

    public void setItems(List<String> items) {
        try {
            // Copies the caller's list; a null argument makes the copy throw, and the catch leaves
            // an empty list.
            this.items = new ArrayList<>(items);
        } catch (Exception e) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(String item) {
        // Only stores the title; rows switch layout when they are next bound, as no change is
        // notified here.
        this.selectedItem = item;
    }


    @Override
    public int getItemCount() {

        if (items == null) return 0;
        else return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This compares contents with equals, so any string with the same text as the entry
        // selects it.
        if (selectedItem != null && selectedItem.equals(items.get(position)))
            return 1;

        return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final String title = items.get(position);
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).bind(title);
        } else if (holder instanceof ContactSelectedViewHolder) {
            ((ContactSelectedViewHolder) holder).bind(title);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_select_picked, parent, false);
                // The picked row gets the listener set at this moment and keeps it.
                return new ContactSelectedViewHolder(view1, listener);
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_select, parent, false);
                return new ContactViewHolder(view);
        }
        return null;
    }

    public interface SelectionListener {
        void onContactPicked(String title);

        void onPickedClick();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView title;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(String contact) {
            // Empty-string concatenation shows a null title as "null".
            title.setText("" + contact);
            title.setOnClickListener(v -> {
                // Reads the adapter's listener when the row is clicked, so setListener affects
                // plain rows already shown.
                listener.onContactPicked(contact);
            });

        }
    }

    public class ContactSelectedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView title;
        private SelectionListener listener;

        ContactSelectedViewHolder(@NonNull View itemView, SelectionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(String contact) {
            title.setText("" + contact);
            title.setOnClickListener(v -> {
                // Uses the holder's own copy, so a listener set after this row was created does
                // not reach it.
                listener.onPickedClick();
            });


        }
    }

}
