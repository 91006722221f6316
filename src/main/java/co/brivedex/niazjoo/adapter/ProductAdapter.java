/*
 * Feeds a RecyclerView with Products rows in one of two layouts, chosen for the whole list by
 * selectMode: a plain card with old and discounted price, or a row whose plus, minus, basket and
 * quantity controls read and write cart counts in the app database. Callers replace the list with
 * setItems, grow it with appendItems, or reconcile it with updateItems, which runs removal,
 * insertion and move passes so each change gets its own notify call. Both holders use the
 * adapter's glide, currencyProvider and database fields. They forward row clicks to the listener
 * handed over when the holder was created, and cart edits also push the number of cart rows to
 * App's cart counter.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Models.BaseModel.CartItem2;
import co.brivedex.niazjoo.Models.BaseModel.Products;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the product list, shown either as plain items or with cart count controls.
 */

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to each holder when it is created; a later setListener does not reach holders already
     * made.
     */
    private OnProductClickListener listener;
    /**
     * Null until setItems or appendItems assigns it; getItemCount treats null as empty, but
     * updateItems and setItemSelected need it set.
     */
    private List<Products> products;
    private RequestManager glide;
    /**
     * True gives every row the plain layout and false the cart-control layout; setShowDetails
     * stores the inverse of its argument.
     */
    private boolean selectMode;
    private AppDatabase database;
    private CurrencyProvider currencyProvider;

    public ProductAdapter(RequestManager glide, CurrencyProvider currencyProvider, AppDatabase database) {
        try {
            this.glide = glide;
            this.currencyProvider = currencyProvider;
            this.database = database;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    // 0: normal item layout, 1: item layout with cart count controls
    @Override
    public int getItemViewType(int position) {
        // One value for every position, so a mode switch needs the full refresh that setSelectMode
        // does.
        return selectMode ? 0 : 1;
    }


    /**
     * Each list edit in these helpers is paired with the matching notify call, so the row animates
     * instead of the whole list redrawing.
     */
    private void insertItem(int position, Products contact) {
        products.add(position, contact);
        notifyItemInserted(position);
    }

    private void removeItem(int position) {
        final Products model = products.remove(position);
        notifyItemRemoved(position);
    }


    private void moveItem(int fromPosition, int toPosition) {
        final Products model = products.remove(fromPosition);
        products.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);

    }

    /**
     * Inserts each model that is absent from the current list at its index in the new list,
     * testing presence with Products equality through contains. Because removeMissingItems runs
     * first, that index never exceeds the current size.
     */
    private void insertNewItems(List<Products> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final Products model = newModels.get(i);
            if (!products.contains(model)) {
                insertItem(i, model);
            }
        }
    }

    /**
     * Walks from the end so that removing index i never shifts the indexes still to be visited.
     */
    private void removeMissingItems(List<Products> newModels) {
        for (int i = products.size() - 1; i >= 0; i--) {
            final Products model = products.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * Walks the new order from last to first and moves each model found at another index to its
     * target; models not in the list are skipped.
     */
    private void moveItems(List<Products> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final Products model = newModels.get(toPosition);
            final int fromPosition = products.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Works on a fresh copy of the current list; when no list exists yet, the copy throws and the
     * catch starts from an empty one.
     */
    public void appendItems(List<Products> newModels) {
        try {
            products = new ArrayList<>(products);
        } catch (Exception ex) {
            products = new ArrayList<>();
        }

        // With rows already present, only the new range is announced: 3 rows plus 2 new ones gives
        // notifyItemRangeInserted(3, 2). An empty list gets a full refresh instead.
        if (products.size() > 0) {
            int oldItemCount = products.size();
            products.addAll(newModels);
            notifyItemRangeInserted(oldItemCount, newModels.size());
        } else {
            products.addAll(newModels);
            notifyDataSetChanged();
        }
    }

    /**
     * Order matters. Example: current [A, B, C] and new [C, A, D]. B is removed, giving [A, C]; D
     * is inserted at 2, giving [A, C, D]; then A moves from 0 to 1, giving [C, A, D].
     */
    public void updateItems(List<Products> models) {
        removeMissingItems(models);
        insertNewItems(models);
        moveItems(models);
    }

    /**
     * Skips the clear when no list exists yet, but still redraws.
     */
    public void clear() {
        if (products != null)
            products.clear();
        notifyDataSetChanged();
    }

    /**
     * The checked argument is not read; this only redraws every row.
     */
    public void refresh(boolean checked) {
        notifyDataSetChanged();
    }

    /**
     * Stores a copy, so later changes to the caller's list do not reach the adapter; a null
     * argument leaves an empty list.
     */
    public void setItems(List<Products> products) {
        try {
            this.products = new ArrayList<>(products);
        } catch (Exception ex) {
            this.products = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        setListener(listener);
    }

    public void addItems(List<Products> newModels) {
        appendItems(newModels);
    }

    // Details = the row with description, market title and count controls (select mode off).
    public void setShowDetails(boolean showDetails) {
        setSelectMode(!showDetails);
    }

    /**
     * Sets one product's selected flag and redraws only that row; with an empty list it just
     * redraws everything. The position must lie within the list.
     */
    public void setItemSelected(int position, boolean checked) {
        if (products.size() > 0) {
            products.get(position).setSelected(checked);
            notifyItemChanged(position);
        } else
            notifyDataSetChanged();
    }

    /**
     * Every row changes view type, so the whole list must be redrawn rather than single items.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from Products.hashCode, so products with equal hashes share an id.
        return products.get(position).hashCode();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContactViewSelectHolder)
            ((ContactViewSelectHolder) holder).bind(products.get(position));
        else if (holder instanceof ContactViewNormalHolder)
            ((ContactViewNormalHolder) holder).bind(products.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout matching getItemViewType and gives the holder the listener set at
        // this moment.
        switch (viewType) {
            case 0:
                return new ContactViewNormalHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_product, parent, false), listener);
            case 1:
                return new ContactViewSelectHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_product_selected, parent, false), listener);
            default:
                return null;
        }
    }

    public interface OnProductClickListener {
        void onProductClick(Products product);
    }

    class ContactViewNormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDiscont)
        TextView txtDiscont;
        @BindView(R.id.txtShopTitle)
        TextView txtShopTitle;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtOldPrice)
        TextView txtOldPrice;
        @BindView(R.id.relativeLayout3)
        RelativeLayout layoutDiscont;

        private final OnProductClickListener listener;

        ContactViewNormalHolder(View itemView, OnProductClickListener listener) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(final Products p) {
            txtTitle.setSelected(true);
            txtTitle.setText(p.getName());
            glide.load(p.getCover())
                    .into(imgLogo);

            // The strike-through flag is ORed into the existing paint flags, so the other flags
            // stay set.
            txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (p.getFull_price() != null) {
                // The old price shows only when the sale price and the discounted price differ by
                // equals; equal prices hide it with INVISIBLE, so its space stays.
                txtOldPrice.setVisibility(p.getFull_price().getSale_price().equals(p.getFull_price().getSale_price_with_tax_and_discount()) ? View.INVISIBLE : View.VISIBLE);
                txtOldPrice.setText(AppUtils.formatPrice(p.getFull_price().getSale_price()) + " " + currencyProvider.getCurrency());

                txtPrice.setText(AppUtils.formatPrice(p.getFull_price().getSale_price_with_tax_and_discount()) + " " + currencyProvider.getCurrency());
                // The percent text is wrapped in big, bold markup, which Html.fromHtml turns into
                // styled text.
                String percent = "<big><b>" + p.getFull_price().getDiscount_percent() + "</b></big> %";

                txtDiscont.setText(Html.fromHtml(percent));
                // The badge leaves the layout only when the percent text is exactly "0".
                layoutDiscont.setVisibility(p.getFull_price().getDiscount_percent().equals("0") ? View.GONE : View.VISIBLE);

                txtShopTitle.setText(p.getMarket() != null ? p.getMarket().getTitle() : "");


                // A discounted price of exactly "0" hides the price but keeps its space.
                txtPrice.setVisibility(!p.getFull_price().getSale_price_with_tax_and_discount().equals("0") ? View.VISIBLE : View.INVISIBLE);

            } else {
                // Without price data, every price view is hidden and the shop title cleared, so a
                // recycled row keeps nothing from its previous product.
                txtOldPrice.setVisibility(View.INVISIBLE);
                txtPrice.setVisibility(View.INVISIBLE);
                layoutDiscont.setVisibility(View.GONE);
                txtShopTitle.setText("");
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onProductClick(p);
                }
            });
        }
    }

    /**
     * A row with cart controls that also watches its own quantity field and writes each typed
     * count to the cart database.
     */
    public class ContactViewSelectHolder extends RecyclerView.ViewHolder implements TextWatcher {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtPercent)
        TextView txtPercent;
        @BindView(R.id.txtMarketTitle)
        TextView txtMarketTitle;
        @BindView(R.id.edtCnts)
        EditText edtCnts;
        @BindView(R.id.imgMinus)
        ImageView imgMinus;
        @BindView(R.id.imgPluse)
        ImageView imgPluse;
        @BindView(R.id.imgBasket)
        ImageView imgBasket;
        @BindView(R.id.ConstraintLayoutf2)
        ConstraintLayout layoutCount;

        private final OnProductClickListener listener;

        ContactViewSelectHolder(View itemView, OnProductClickListener listener) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(final Products p) {
            txtTitle.setText(p.getName());
            txtDesc.setText(p.getBrief_description());
            txtDesc.setVisibility(p.getBrief_description() == null || p.getBrief_description().equals(
                            "") ? View.GONE
                    : View.VISIBLE);
            txtMarketTitle.setText(p.getMarket() != null ? p.getMarket().getTitle() : "");
            glide.load(p.getCover())
                    .into(imgLogo);

            // The count is reread from the cart database on every bind, so the row shows the
            // stored cart count rather than one kept on the model.
            p.setCount(database.getDatabase(App.getContext()).cartDao().getCount(p.getId()));
            if (p.getFull_price() != null) {

                String percent = "<big><b>" + p.getFull_price().getDiscount_percent() + "%</b></big>";
                txtPercent.setText(Html.fromHtml(percent));
                txtPercent.setVisibility(!p.getFull_price().getDiscount_percent().equals("0") ? View.VISIBLE : View.GONE);

                txtPrice.setText(AppUtils.formatPrice(String.valueOf(p.getFull_price().getSale_price_with_tax_and_discount())) + " " + currencyProvider.getCurrency());

            } else {
                txtPercent.setVisibility(View.GONE);
                txtPrice.setText("");
            }
            // Decimal input is allowed only when decimal_shopping is non-zero.
            edtCnts.setInputType(p.getDecimal_shopping() == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The watcher is attached after setText, so filling in the count does not write the cart.
            edtCnts.removeTextChangedListener(this);
            // Only decimal_shopping 1 shows the raw double; otherwise the count is rounded, so 2.0
            // shows as 2 and 2.5 as 3.
            edtCnts.setText(p.getDecimal_shopping() == 1 ? p.getCount() + "" : (int) Math.round(p.getCount()) + "");
            edtCnts.addTextChangedListener(this);

            // A count of 0 shows the basket and hides the count controls; a positive count does
            // the reverse.
            imgBasket.setVisibility(p.getCount() > 0 ? View.GONE : View.VISIBLE);
            layoutCount.setVisibility(p.getCount() == 0 ? View.GONE : View.VISIBLE);
            // The badge shows the number of cart rows, not the sum of the counts.
            App.getCartCounter().update(database.getDatabase(App.getContext()).cartDao().getAll().size() + "");

            imgBasket.setOnClickListener(v -> {

                // Acts only while the product is not in the cart. The setText also fires
                // afterTextChanged, which writes the count of 1 and refreshes the badge as well.
                if (p.getCount() == 0) {
                    p.setCount(p.getCount() + 1);
                    edtCnts.setText(p.getDecimal_shopping() == 1 ? p.getCount() + "" : (int) Math.round(p.getCount()) + "");
                    database.getDatabase(App.getContext()).cartDao().insert(new CartItem2(p.getId(), p.getCount()));
                    imgBasket.setVisibility(View.GONE);
                    layoutCount.setVisibility(View.VISIBLE);

                }
            });

            imgPluse.setOnClickListener(v -> {

                // Adds one whatever the decimal setting, so 1.5 becomes 2.5, which a whole-number
                // row then shows as 3.
                p.setCount(p.getCount() + 1);
                edtCnts.setText(p.getDecimal_shopping() == 1 ? p.getCount() + "" : (int) Math.round(p.getCount()) + "");
                database.getDatabase(App.getContext()).cartDao().insert(new CartItem2(p.getId(), p.getCount()));

            });


            imgMinus.setOnClickListener(v -> {

                // A count of 1 or below becomes 0.
                p.setCount(p.getCount() <= 1 ? 0 : p.getCount() - 1);
                edtCnts.setText(p.getDecimal_shopping() == 1 ? p.getCount() + "" : (int) Math.round(p.getCount()) + "");
                // The setText above has already fired afterTextChanged with the new value before
                // this updateCount.
                database.getDatabase(App.getContext()).cartDao().updateCount(p.getId(), p.getCount());

                // On reaching 0, the selected flag is cleared and the row is queued for redraw,
                // then the cart row is deleted, so the next bind reads the count after the
                // deletion.
                if (p.getCount() == 0) {

                    setItemSelected(getAdapterPosition(), false);
                    database.getDatabase(App.getContext()).cartDao().deleteById(p.getId());

                }
            });

            itemView.setOnClickListener(v -> listener.onProductClick(p));
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (!s.toString().equals("")) {

                    BigDecimal txtValue = new BigDecimal(s.toString());

                    products.get(getAdapterPosition()).setCount(Double.parseDouble(txtValue.toString()));
                    database.getDatabase(App.getContext()).cartDao().insert(new CartItem2(products.get(getAdapterPosition()).getId(), Double.parseDouble(txtValue.toString())));
                    App.getCartCounter().update(database.getDatabase(App.getContext()).cartDao().getAll().size() + "");
                }

            } catch (NumberFormatException nfe) {
            }
        }
    }
}
