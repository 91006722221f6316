/*
 * Shows notifications in a RecyclerView and reports row taps to a NotificationListener. setItems
 * copies a list and redraws every row. updateItems instead turns the current list into the given
 * one through removals, insertions and moves, and sends a separate change notice for each step.
 * Both paths depend on Notifications.equals, because contains and indexOf use it. Images load
 * through the supplied Glide RequestManager.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.Notifications;
import co.brivedex.niazjoo.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.NewsViewHolder> {
    private final NotificationListener listener;
    private List<Notifications> notifications = new ArrayList<>();

    private LayoutInflater inflater;

    private final RequestManager requestManager;

    public MessagesAdapter(RequestManager requestManager, NotificationListener listener) {
        this.requestManager = requestManager;
        this.listener = listener;
    }

    /**
     * Changes the list and notifies for the same position, so RecyclerView's count stays in step
     * with the list.
     */
    private void addItem(int position, Notifications item) {
        notifications.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Goes through the target list in order and inserts each absent item at its target index.
     * Example: current [A, C] and target [A, B, C]; at i = 1, B is absent, so it goes to index 1
     * and gives [A, B, C]. This needs removeMissingItems to have run first, so the current list is
     * already a subset of the target.
     */
    private void addNewItems(List<Notifications> items) {
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            Notifications item = items.get(i);
            if (!notifications.contains(item)) {
                addItem(i, item);
            }
        }
    }

    /**
     * Walks backwards and moves each item to its target index. Example: current [B, A] and target
     * [A, B]; at i = 1, B is found at 0 and moved to 1, which gives [A, B]; at i = 0, A is already
     * in place.
     */
    private void moveItems(List<Notifications> items) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Notifications item = items.get(i);
            int fromPosition = notifications.indexOf(item);
            if (fromPosition >= 0 && fromPosition != i) {
                moveItem(fromPosition, i);
            }
        }
    }

    private void removeMissingItems(List<Notifications> items) {
        // Walks from the end so that removing index i does not shift the indexes still to be
        // visited.
        for (int i = notifications.size() - 1; i >= 0; i--) {
            Notifications item = notifications.get(i);
            if (!items.contains(item)) {
                removeItem(i);
            }
        }
    }

    private void moveItem(int fromPosition, int toPosition) {
        // Removing first and then adding matches what notifyItemMoved describes: the item leaves
        // fromPosition and lands at toPosition.
        Notifications item = notifications.remove(fromPosition);
        notifications.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    private Notifications removeItem(int position) {
        Notifications item = notifications.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    /**
     * The order matters. Removal leaves only items that are in the target, then insertion fills
     * the gaps, then moves fix the order.
     */
    public void updateItems(List<Notifications> items) {
        removeMissingItems(items);
        addNewItems(items);
        moveItems(items);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        Notifications newsItem = notifications.get(position);
        holder.bind(newsItem);
    }


    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is reused until a parent with a different Context asks for a row.
        if (inflater == null || inflater.getContext() != parent.getContext()) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new NewsViewHolder(parent, inflater, R.layout.item_messages, listener);
    }

    public void setItems(List<Notifications> items) {
        try {
            // Copies the given list, so later changes to the caller's list do not show here. A
            // null list makes the ArrayList constructor throw, and the catch turns that into an
            // empty list.
            notifications = new ArrayList<>(items);
        } catch (Exception e) {
            notifications = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }


    class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        AppCompatImageView image;

        @BindView(R.id.title)
        AppCompatTextView title;

        @BindView(R.id.description)
        AppCompatTextView description;

        @BindView(R.id.date)
        AppCompatTextView date;

        private final NotificationListener listener;

        NewsViewHolder(ViewGroup parent, LayoutInflater inflater, int layout, NotificationListener listener) {
            // The row is inflated with the parent for layout params but not attached, which
            // RecyclerView requires.
            super(inflater.inflate(layout, parent, false));
            this.listener = listener;
            // Bound after super, because itemView is only set once the super constructor has run.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(Notifications newsItem) {
            // Any exception in the steps below is caught and dropped, so the steps after the
            // failing one are skipped for that row.
            try {
                requestManager.load(newsItem.getImage()).into(image);
                title.setText(newsItem.getTitle());
                // When the brief is null, the description view is cleared.
                if (newsItem.getBrief() != null) {
                    // The brief is parsed as HTML markup, so tags change the styling and are not
                    // shown as text.
                    description.setText(Html.fromHtml(newsItem.getBrief()));
                } else {
                    description.setText("");
                }
                // String concatenation turns the created-at value into text, so a null value shows
                // as "null".
                date.setText(newsItem.getCreated_at() + "");
                itemView.setOnClickListener(view -> listener.onNotificationClick(newsItem));
            } catch (Exception ignore) {
            }
        }

    }

    public interface NotificationListener {
        void onNotificationClick(Notifications notifications);
    }

}
