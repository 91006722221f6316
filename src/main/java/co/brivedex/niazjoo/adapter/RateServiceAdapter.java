/*
 * Shows order lines with the product name, discounted price and a rating bar, and writes the bar's
 * value back into each OrderDetail as the user rates. setItems keeps the given list as is, so the
 * ratings land on the caller's objects.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.OrderDetail;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter listing order items, each with a rating bar.
 */
public class RateServiceAdapter extends RecyclerView.Adapter<RateServiceAdapter.ContactViewHolder> {
    private List<OrderDetail> items = new ArrayList<>();
    private CurrencyProvider currencyProvider;

    public RateServiceAdapter(CurrencyProvider currencyProvider) {
        this.currencyProvider = currencyProvider;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rate, parent, false);
        return new ContactViewHolder(itemView);
    }

    public void setItems(List<OrderDetail> items) {
        // Assigned without copying; a null list shows no rows through getItemCount.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView pools holders by type, so a holder
        // is only rebound to the position it was made for.
        return position;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView title;

        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.rateBar)
        AppCompatRatingBar rateBar;

        private ContactViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @SuppressLint("SetTextI18n")
        void bind(final OrderDetail detail) {

            // The name, price and rating are set only when the order line has a product.
            if (detail.getProduct() != null) {
                title.setText(detail.getProduct().getName());
                txtPrice.setText(AppUtils.formatPrice(detail.getProduct().getFull_price().getSale_price_with_tax_and_discount()) + " " + currencyProvider.getCurrency());

                rateBar.setRating((float) detail.getRate());
            }


            // The rating is cut to an int, so 3.5 stars is stored as 3.
            rateBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> detail.setRate((int) rating));

        }

    }
}
