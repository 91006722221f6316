package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.Models.BaseModel.ProvinceBase;
import co.brivedex.niazjoo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists provinces. The province whose id equals selectedId uses the picked layout and reports onClose;
 * the others report onProvinceSelected.
 */
public class SelectProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnProvinceClickListener listener;
    private List<ProvinceBase> items = new ArrayList<>();
    private int selectedId;

    public SelectProvinceAdapter(Context context) {
    }

    public void setOnProvinceClickListener(OnProvinceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify; set it before the list arrives.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    // The full list, copied so the caller keeps its own
    public void setList(List<ProvinceBase> provinces) {
        try {
            this.items = new ArrayList<>(provinces);
        } catch (Exception e) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    // A filtered list from the search box
    public void updateList(List<ProvinceBase> provinces) {
        setList(provinces);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 1 marks the currently selected province, 0 any other
    @Override
    public int getItemViewType(int position) {
        return selectedId == items.get(position).getId() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProvinceViewHolder) holder).bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? R.layout.item_city_picked : R.layout.item_city, parent, false);
        return new ProvinceViewHolder(v, viewType == 1);
    }

    public interface OnProvinceClickListener {
        void onProvinceSelected(ProvinceBase province);

        void onClose();
    }

    class ProvinceViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final boolean picked;

        ProvinceViewHolder(View itemView, boolean picked) {
            super(itemView);
            title = itemView.findViewById(R.id.text);
            this.picked = picked;
        }

        @SuppressLint("SetTextI18n")
        void bind(ProvinceBase province) {
            title.setText(province.getTitle() + "");
            // The picked row only closes the list; any other row reports its province.
            title.setOnClickListener(v -> {
                if (picked)
                    listener.onClose();
                else
                    listener.onProvinceSelected(province);
            });
        }
    }
}
