/*
 * Shows orders in a RecyclerView. Each row has the market, date, tracking code, payable price,
 * status and a foldable nested list of the order's products. Orders are appended with addOrder or
 * addOrders, which send insert notices, or replaced with setOrders or clearOrders, which redraw
 * everything. Each row holder owns an OrderProductAdapter that it fills with the order's details.
 * The adapter-wide unfolded set records which orders are open, so the state survives rebinding and
 * holder reuse. Set the click listener before rows are created, because holders keep the listener
 * they got.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.OrderList;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setOrders may replace this with the caller's list or with null, and getItemCount treats null
     * as empty.
     */
    private List<OrderList> orders = new ArrayList<>();
    private OrderClickListener listener;
    private RequestManager requestManager;
    /**
     * Shared with every row's OrderProductAdapter, so all rows show the same currency label.
     */
    private CurrencyProvider callback;
    /** The orders whose products are unfolded. */
    private final Set<OrderList> unfolded = new HashSet<>();

    public OrderListAdapter(RequestManager requestManager, CurrencyProvider callback) {
        this.requestManager = requestManager;
        this.callback = callback;
    }

    public void addOrder(OrderList order) {
        orders.add(order);
        // The index is the new last position. Example: the list grows to 3 items, so item 2 is
        // reported as inserted.
        notifyItemInserted(orders.size() - 1);
    }

    public void addOrders(List<OrderList> items) {
        // Each order gets its own insert notice, one after another.
        for (OrderList product : items) {
            addOrder(product);
        }
    }

    /**
     * Empties the current list object in place unless it is the given list, then adopts the given
     * list by reference. Anyone else holding the old list sees it emptied.
     */
    public void setOrders(List<OrderList> orders) {
        if (this.orders != orders) {
            this.orders.clear();
        }
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Shows no orders. A fresh list is taken, so a list the caller handed in is left as it is.
     */
    public void clearOrders() {
        this.orders = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return orders == null ? 0 : orders.size();
    }

    // View types: 0 is an order row, 1 is the loading row
    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder builds order rows.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The order is looked up before the type check, so the position must be valid for every
        // view type.
        OrderList order = orders.get(position);
        if (getItemViewType(position) == 0) {
            ((OrderListViewHolder) holder).bind(order);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // Type 0 builds the order row from item_order, and type 1 builds the plain loading row
            // from item_loading.
            case 0:
                viewHolder = createOrderViewHolder(parent, inflater);
                break;
            case 1:
                View v2 = inflater.inflate(R.layout.item_loading, parent, false);
                viewHolder = new LoadingViewHolder(v2);
                break;
            default:
                viewHolder = null;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder createOrderViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order, parent, false);
        // The holder keeps the listener as it is at this moment.
        RecyclerView.ViewHolder viewHolder = new OrderListViewHolder(view, listener);
        return viewHolder;
    }

    class OrderListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.txtPrice)
        TextView priceText;

        @BindView(R.id.txtDate)
        TextView txtDate;

        @BindView(R.id.txtRegCode)
        TextView txtRegCode;

        @BindView(R.id.txtCurncy)
        TextView txtCurncy;

        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        @BindView(R.id.imgOpen)
        ImageView imgOpen;

        @BindView(R.id.txtConfirm)
        TextView txtConfirm;

        @BindView(R.id.cardView32)
        CardView layerPrice;

        @BindView(R.id.rvOrders)
        RecyclerView rvOrders;

        @BindView(R.id.view7)
        View viewDivider;

        private final OrderClickListener listener;
        private final OrderProductAdapter productAdapter;

        OrderListViewHolder(View itemView, OrderClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            // Each holder owns one nested adapter, which is refilled every time the holder is
            // bound to another order.
            productAdapter = new OrderProductAdapter(callback);
        }

        @SuppressLint("SetTextI18n")
        void bind(OrderList order) {
            // Concatenating with an empty string turns each value into text, and a null value
            // shows as "null".
            txtTitle.setText(order.getMarket().getTitle() + "");
            txtDate.setText(order.getCreated_at() + "");
            txtRegCode.setText(order.getTracking_code() + "");
            priceText.setText(order.getPayable_price() + "");
            txtCurncy.setText(callback.getCurrency() + "");
            requestManager.load(order.getMarket().getIcon()).into(imgLogo);
            if (order.getOrder_status() != null) {
                // The status color must be a string that Color.parseColor accepts, such as
                // "#RRGGBB", or the call throws IllegalArgumentException.
                layerPrice.setCardBackgroundColor(Color.parseColor(order.getOrder_status().getColor()));
                txtConfirm.setText(order.getOrder_status().getTitle() + "");
            }

            // The nested adapter adopts the order's detail list by reference and redraws its rows.
            productAdapter.setDetails(order.getOrder_detail());
            rvOrders.setAdapter(productAdapter);

            itemView.setOnClickListener(view -> listener.onOrderClick(order));

            // With no details, the fold icon and divider are hidden, so an empty order cannot be
            // opened.
            if (order.getOrder_detail() == null || order.getOrder_detail().size() <= 0) {
                imgOpen.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
            } else {
                imgOpen.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
            }

            // The open state comes from the shared set rather than from the holder, so a recycled
            // holder shows the state of the order it is bound to now.
            boolean open = unfolded.contains(order);
            imgOpen.setImageResource(open ? R.drawable.ic_expand_less_black_24dp : R.drawable.ic_expand_more_black_24dp);
            rvOrders.setVisibility(open ? View.VISIBLE : View.GONE);

            // Each click folds or unfolds this order's products, then rebinds every row.
            imgOpen.setOnClickListener(v -> {
                // Set.add returns false when the order is already present. That means the row was
                // open, so it is folded by removing the order. A first tap adds the order and
                // opens the row.
                if (!unfolded.add(order)) {
                    unfolded.remove(order);
                    imgOpen.setImageResource(R.drawable.ic_expand_more_black_24dp);
                    rvOrders.setVisibility(View.GONE);
                    // Redraws every row so that each one reads its state from the set again.
                    notifyDataSetChanged();
                } else {
                    imgOpen.setImageResource(R.drawable.ic_expand_less_black_24dp);
                    rvOrders.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                }

            });
        }
    }

    /**
     * A bare holder for the loading layout, with no fields and no bind step.
     */
    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The tapped row's whole order is passed to the listener.
     */
    public interface OrderClickListener {
        void onOrderClick(OrderList category);
    }
}
