/*
 * Shows sale products in a RecyclerView, one item_home_special_sell row each with the name, the
 * discount percent, the discounted price with the currency, and the catalog image through Glide.
 * The price is formatted by AppUtils.formatPrice and followed by CurrencyProvider's currency.
 * setProducts stores the caller's list and redraws every row. The click listener is captured by
 * each holder at creation, so setClickListener must be called before rows are inflated.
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

import co.brivedex.niazjoo.Models.BaseModel.Products;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class HomeSpecialSellAdapter extends RecyclerView.Adapter<HomeSpecialSellAdapter.ContactViewHolder> {

    private List<Products> products = new ArrayList<>();

    private ProductClickListener clickListener;
    private RequestManager imageLoader;

    /**
     * Read on every bind, so the currency it returns at bind time is what the price shows.
     */
    CurrencyProvider currencyProvider;
    public HomeSpecialSellAdapter(RequestManager imageLoader, CurrencyProvider currencyProvider) {
        try {
            this.imageLoader = imageLoader;
            this.currencyProvider =currencyProvider;
        } catch (ClassCastException castException) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }


    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.bind(products.get(position));
    }


    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_special_sell, parent, false);
        // The listener passed here stays with this holder; a later setClickListener does not reach
        // it.
        return new HomeSpecialSellAdapter.ContactViewHolder(v, clickListener);
    }

    public void setProducts(List<Products> products) {
        // Not copied, so later edits the caller makes to the list show on the next bind; a null
        // list gives zero rows through getItemCount.
        this.products = products;
        notifyDataSetChanged();
    }

    public void setClickListener(ProductClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }

    public interface ProductClickListener {
        void onProductClick(Products products);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder   {

        @BindView(R.id.txtTitle)
        TextView title;
        @BindView(R.id.txtOldPrice)
        TextView txtOldPrice;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtOffPercent)
        TextView txtOffPercent;

        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        private final ProductClickListener holderListener;

        private ContactViewHolder(View itemView, ProductClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            holderListener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(Products products) {
            title.setSelected(true);
            title.setText(products.getName());

            // With a discount of 20 the text is "20 % "; without a full price it is "0".
            txtOffPercent.setText(products.getFull_price() != null ? products.getFull_price().getDiscount_percent() + " % " : "0");
            // Uses GONE, so the badge takes no space; it shows only when a full price exists and
            // its percent does not equal "0".
            txtOffPercent.setVisibility(products.getFull_price() != null && !products.getFull_price().getDiscount_percent().equals("0") ? View.VISIBLE : View.GONE);

            // Without a full price this reads "0 " followed by the currency.
            txtPrice.setText((products.getFull_price() != null ? AppUtils.formatPrice(products.getFull_price().getSale_price_with_discount()) : "0") + " " +  currencyProvider.getCurrency());


            imageLoader.load(products.getCatalog()).into(imgLogo);
            // The lambda captures the product bound here, so the callback receives the product
            // this row currently shows.
            itemView.setOnClickListener(view -> holderListener.onProductClick(products));
        }

    }
}
