package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists id/title rows (provinces, cities, regions). The row whose id equals selectedId uses the
 * picked layout and reports onClose; the others report onItemSelected.
 */
public class SelectItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Field<T, Integer> id;
    private final Field<T, String> title;
    private OnItemClickListener<T> listener;
    private List<T> items = new ArrayList<>();
    private int selectedId;

    public SelectItemAdapter(Field<T, Integer> id, Field<T, String> title) {
        this.id = id;
        this.title = title;
    }

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Does not notify; set it before the list arrives.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    // The full list, copied so the caller keeps its own
    public void setList(List<T> list) {
        try {
            this.items = new ArrayList<>(list);
        } catch (Exception e) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    // A filtered list from the search box
    public void updateList(List<T> list) {
        setList(list);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 1 marks the currently selected item, 0 any other
    @Override
    public int getItemViewType(int position) {
        return selectedId == id.of(items.get(position)) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? R.layout.item_city_picked : R.layout.item_city, parent, false);
        return new ItemViewHolder(v, viewType == 1);
    }

    public interface OnItemClickListener<T> {
        void onItemSelected(T item);

        void onClose();
    }

    /**
     * Reads one field of an item.
     */
    public interface Field<T, V> {
        V of(T item);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView text;
        private final boolean picked;

        ItemViewHolder(View itemView, boolean picked) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            this.picked = picked;
        }

        @SuppressLint("SetTextI18n")
        void bind(T item) {
            text.setText(title.of(item) + "");
            // The picked row only closes the list; any other row reports its item.
            text.setOnClickListener(v -> {
                if (picked)
                    listener.onClose();
                else
                    listener.onItemSelected(item);
            });
        }
    }
}
