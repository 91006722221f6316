/*
 * Lists Markets records in a RecyclerView with one row layout, item_shop_around_map. Each row
 * shows the title, the cover loaded through the RequestManager given to the constructor, the
 * address, the distance and the discount, and hides parts that carry no value. setItems replaces
 * the list, and updateItems removes, inserts and moves rows so the notifications follow the new
 * order. Tapping a row passes its Markets item to OnShopAroundListener.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class ShopAroundMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ShopAroundMapAdapter.OnShopAroundListener listener;
    private List<Markets> items = new ArrayList<>();
    private RequestManager imageLoader;

    public ShopAroundMapAdapter(RequestManager imageLoader) {
        try {
            this.imageLoader = imageLoader;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    private void addItem(int position, Markets item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    private void addNewItems(List<Markets> newItems) {
        // Counts every entry of newItems, so a missing market lands at its index in the new order.
        int changingItemSourcePosition = 0;
        for (Markets item : newItems) {
            if (!items.contains(item)) {
                addItem(changingItemSourcePosition, item);
            }

            changingItemSourcePosition++;
        }
    }

    private void moveItems(List<Markets> newItems) {
        // Moves from the end of newItems back, placing each market found at another index into its
        // target slot.
        for (int i = newItems.size() - 1; i >= 0; i--) {
            Markets item = newItems.get(i);
            final int fromPosition = items.indexOf(item);
            if (fromPosition >= 0 && fromPosition != i) {
                moveItem(fromPosition, i);
            }
        }
    }

    private void removeMissingItems(List<Markets> newItems) {
        // Backwards so each removal leaves the indices still to visit unchanged.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!newItems.contains(items.get(i))) {
                removeItem(i);
            }
        }
    }

    private void moveItem(int fromPosition, int toPosition) {
        final Markets item = items.remove(fromPosition);
        items.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    private Markets removeItem(int position) {
        final Markets item = items.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    // Brings the current list in line with newItems using item-level notifications
    public void updateItems(List<Markets> newItems) {
        // Removal runs first so insert and move indices refer to a list holding only markets in
        // newItems. Matching relies on Markets equals.
        removeMissingItems(newItems);
        addNewItems(newItems);
        moveItems(newItems);
    }


    public void setItems(List<Markets> items) {
        try {
            // Copies the list. A null argument makes the constructor throw, and the catch installs
            // an empty list.
            this.items = new ArrayList<>(items);
        } catch (Exception e) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setListener(OnShopAroundListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 0, the only case onCreateViewHolder handles.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Markets item = items.get(position);
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_shop_around_map, parent, false);
                return new ContactViewHolder(v);
            }
        }
        return null;
    }


    public interface OnShopAroundListener {
        void onShopClick(Markets item);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtAddress)
        TextView txtAddress;
        @BindView(R.id.txtDiscont)
        TextView txtDiscont;
        @BindView(R.id.txtDistance)
        TextView txtDistance;
        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;
        @BindView(R.id.imgOpen)
        ImageView imgOpen;

        ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(Markets item) {
            txtTitle.setText(item.getTitle() + "");
            String path = item.getCover();
            // Glide fetches the cover path and shows it in imgAvatar.
            imageLoader
                    .load(path)
                    .into(imgAvatar);
            // A null address gets " - " as its text, but the visibility rule below hides the view
            // whenever the address is null or empty.
            txtAddress.setText(item.getAddress() != null ? item.getAddress() : " - ");
            // The distance is turned into a string and filled into R.string.distance. A distance
            // of 0 hides the view.
            txtDistance.setText(App.getContext().getResources().getString(R.string.distance, item.getDistance() + ""));
            txtDistance.setVisibility(item.getDistance() != 0 ? View.VISIBLE : View.GONE);
            // A discount of 15 shows "15 % ", and a discount of 0 hides the view.
            txtDiscont.setText(item.getCustomer_discount_percent() + " % ");
            txtDiscont.setVisibility(item.getCustomer_discount_percent() != 0 ? View.VISIBLE : View.GONE);
            txtAddress.setVisibility(item.getAddress() != null && !item.getAddress().equals("") ? View.VISIBLE : View.GONE);
            // imgOpen is visible only when getHave_delivery() returns exactly 1.
            imgOpen.setVisibility(item.getHave_delivery() == 1 ? View.VISIBLE : View.GONE);

            // The whole row is the click target, and the adapter's listener is read at tap time,
            // so setListener can run after binding.
            itemView.setOnClickListener((v) -> listener.onShopClick(item));
        }

    }

}
