package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.Models.BaseModel.CityBase;
import co.brivedex.niazjoo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists cities. The city whose id equals selectedId uses the picked layout and reports onClose;
 * the others report onCitySelected.
 */
public class SelectCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnCityClickListener listener;
    private List<CityBase> items = new ArrayList<>();
    private int selectedId;

    public SelectCityAdapter(Context context) {
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify; set it before the list arrives.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    // The full list, copied so the caller keeps its own
    public void setList(List<CityBase> cities) {
        try {
            this.items = new ArrayList<>(cities);
        } catch (Exception e) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    // A filtered list from the search box
    public void updateList(List<CityBase> cities) {
        setList(cities);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 1 marks the currently selected city, 0 any other
    @Override
    public int getItemViewType(int position) {
        return selectedId == items.get(position).getId() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CityViewHolder) holder).bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? R.layout.item_city_picked : R.layout.item_city, parent, false);
        return new CityViewHolder(v, viewType == 1);
    }

    public interface OnCityClickListener {
        void onCitySelected(CityBase city);

        void onClose();
    }

    class CityViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final boolean picked;

        CityViewHolder(View itemView, boolean picked) {
            super(itemView);
            title = itemView.findViewById(R.id.text);
            this.picked = picked;
        }

        @SuppressLint("SetTextI18n")
        void bind(CityBase city) {
            title.setText(city.getTitle() + "");
            // The picked row only closes the list; any other row reports its city.
            title.setOnClickListener(v -> {
                if (picked)
                    listener.onClose();
                else
                    listener.onCitySelected(city);
            });
        }
    }
}
