package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.Models.BaseModel.RegionBase;
import co.brivedex.niazjoo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists regions. The region whose id equals selectedId uses the picked layout and reports onClose;
 * the others report onRegionSelected.
 */
public class SelectRegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRegionClickListener listener;
    private List<RegionBase> items = new ArrayList<>();
    private int selectedId;

    public SelectRegionAdapter(Context context) {
    }

    public void setOnRegionClickListener(OnRegionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify; set it before the list arrives.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    // The full list, copied so the caller keeps its own
    public void setList(List<RegionBase> regions) {
        try {
            this.items = new ArrayList<>(regions);
        } catch (Exception e) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    // A filtered list from the search box
    public void updateList(List<RegionBase> regions) {
        setList(regions);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 1 marks the currently selected region, 0 any other
    @Override
    public int getItemViewType(int position) {
        return selectedId == items.get(position).getId() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RegionViewHolder) holder).bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? R.layout.item_city_picked : R.layout.item_city, parent, false);
        return new RegionViewHolder(v, viewType == 1);
    }

    public interface OnRegionClickListener {
        void onRegionSelected(RegionBase region);

        void onClose();
    }

    class RegionViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final boolean picked;

        RegionViewHolder(View itemView, boolean picked) {
            super(itemView);
            title = itemView.findViewById(R.id.text);
            this.picked = picked;
        }

        @SuppressLint("SetTextI18n")
        void bind(RegionBase region) {
            title.setText(region.getTitle() + "");
            // The picked row only closes the list; any other row reports its region.
            title.setOnClickListener(v -> {
                if (picked)
                    listener.onClose();
                else
                    listener.onRegionSelected(region);
            });
        }
    }
}
