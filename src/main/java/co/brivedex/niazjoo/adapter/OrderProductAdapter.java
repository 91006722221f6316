/*
 * Lists the product lines of one order: name, count with unit, unit sale price, and line total
 * with currency. OrderListAdapter keeps one instance per order row and hands each order's details
 * to setDetails, which adopts the list and redraws. The currency label comes from the
 * CurrencyProvider given at construction.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.OrderDetail;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import java.util.ArrayList;
import java.util.List;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.ContactViewHolder> {
    private List<OrderDetail> details = new ArrayList<>();
    /**
     * Read every time a row with a full price is bound, to add the currency label to the line
     * total.
     */
    CurrencyProvider callback;

    public OrderProductAdapter(CurrencyProvider callback) {
        try {
            this.callback = callback;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        final OrderDetail contact = details.get(position);
        holder.bind(contact);
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_product, parent, false);
        ContactViewHolder viewHolder = new ContactViewHolder(view);
        return viewHolder;
    }


    public void setDetails(List<OrderDetail> details) {
        // The list is adopted by reference, and a null list shows no rows.
        this.details = details;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null detail list counts as empty.
        return details == null ? 0 : details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView title;

        @BindView(R.id.txtCnt)
        TextView txtCnt;

        @BindView(R.id.txtPrice)
        TextView txtPrice;

        @BindView(R.id.txtTotalPrice)
        TextView txtTotalPrice;

        @BindView(R.id.vixcw6)
        View divider;

        @BindString(R.string.count)
        String strCount;

        /**
         * The string field is filled during binding together with the views, so strCount is ready
         * before the first bind.
         */
        private ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(OrderDetail orderDetail) {
            if (orderDetail.getProduct() != null) {
                title.setText(orderDetail.getProduct().getName());
                // Builds the count line as strCount, then the count, a space and the unit title.
                // Example: count 3 with unit "kg" gives strCount + "3 kg". A null unit gives
                // strCount + "3 ".
                txtCnt.setText(strCount + orderDetail.getCount() + " " + (orderDetail.getProduct().getCount_unit() != null ? orderDetail.getProduct().getCount_unit().getTitle() : ""));
                // The total shows the formatted line total plus the currency. txtPrice below shows
                // the unit sale price without the currency.
                if (orderDetail.getProduct().getFull_price() != null)
                    txtTotalPrice.setText(AppUtils.format(String.valueOf(orderDetail.getTotal_price())) + " " + callback.getCurrency());
                // The position is read while binding, so only the row bound at the current last
                // index hides its divider.
                if (getAdapterPosition() == details.size() - 1)
                    divider.setVisibility(View.GONE);

                // Prices are shown only when the product has a full_price object.
                if (orderDetail.getProduct().getFull_price() != null)
                    txtPrice.setText(AppUtils.format(String.valueOf(orderDetail.getProduct().getFull_price().getSale_price_with_tax_and_discount())) + "" );
            }
        }
    }
}
