/*
 * Lists cart items in a RecyclerView and keeps each row's quantity in step with a local cart table
 * reached through AppDatabase's cartDao. setItems and append load a copied list, while
 * setSelectable, setQuickAdd and clear change state and rebind every row. getItemViewType picks
 * the row kind, onCreateViewHolder inflates its layout, and onBindViewHolder hands the item at
 * that position to the holder's bind. The select and edit holders reread each item's count from
 * the cart table on every bind and push the number of cart rows to App's cart counter. The edit
 * holder also writes count changes back to the table.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Models.BaseModel.CartItem;
import co.brivedex.niazjoo.Models.BaseModel.CartItem2;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.format.AppUtils;

import com.bumptech.glide.RequestManager;

import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the items. It stays null until setItems or append runs, a case
     * that getItemCount and clear allow for.
     */
    private List<CartItem> cartItems;
    private RequestManager glide;
    private BasketCallback callback;
    private CurrencyProvider currencyProvider;
    private boolean selectable;
    private boolean loading = false;
    private boolean quickAdd;
    private AppDatabase database;

    public BasketAdapter(RequestManager glide, CurrencyProvider currencyProvider, AppDatabase database) {
        try {
            this.glide = glide;
            this.currencyProvider = currencyProvider;
            this.database = database;

        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /**
     * Builds a new list from the current one plus the given items. If cartItems is still null,
     * copying it throws and the catch starts from an empty list. With existing rows, only the new
     * range is announced: 3 rows plus 2 new gives notifyItemRangeInserted(3, 2). With no rows, the
     * whole set is redone.
     */
    public void append(List<CartItem> cartItemList) {
        try {
            cartItems = new ArrayList<>(cartItems);
        } catch (Exception e) {
            cartItems = new ArrayList<>();
        }
        if (cartItems.size() > 0) {
            int position = cartItems.size();
            cartItems.addAll(cartItemList);
            notifyItemRangeInserted(position, cartItemList.size());
        } else {
            cartItems.addAll(cartItemList);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (cartItems != null)
            cartItems.clear();
        notifyDataSetChanged();
    }

    public void setQuickAdd(boolean value) {
        this.quickAdd = value;
        notifyDataSetChanged();
    }

    /**
     * Copies the given list, so later edits to the caller's list don't reach the rows. A null
     * argument makes the copy throw, which leaves an empty list.
     */
    public void setItems(List<CartItem> cartItemList) {
        try {
            cartItems = new ArrayList<>(cartItemList);
        } catch (Exception e) {
            cartItems = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Holders receive the callback when they are created, so it should be set before rows are
     * first laid out; holders that already exist keep the callback they were given.
     */
    public void setCallback(BasketCallback callback) {
        this.callback = callback;
    }

    /**
     * Sets the selected flag of the product at position and rebinds only that row. When the list
     * is non-empty, the position must be a valid index. With an empty list nothing is set and
     * every row is redone.
     */
    public void setItemSelected(int position, boolean isFavorite) {
        if (cartItems.size() > 0) {
            cartItems.get(position).getProduct().setSelected(isFavorite);
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void refresh(boolean loading) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (cartItems == null) ? 0 : cartItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so two items with equal hash codes share an id.
        return cartItems.get(position).hashCode();
    }

    // 1 = selectable item, 2 = editable item, 3 = loading footer
    @Override
    public int getItemViewType(int position) {
        // In loading mode the last position is the footer: with 5 items, position 4 gives 3 and
        // positions 0 to 3 give 1. Otherwise every row is the same kind, 2 when selectable and 1
        // when not.
        if (loading) {
            if (position == cartItems.size() - 1)
                return 3;

            else
                return 1;

        } else {
            if (selectable)
                return 2;
            else
                return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // LoadingViewHolder has no bind step, so a footer row shows only its inflated layout.
        if (holder instanceof ContactViewNormalHolder) {
            ((ContactViewNormalHolder) holder).bind(cartItems.get(position));
        } else if (holder instanceof ContactViewSelectHolder) {
            ((ContactViewSelectHolder) holder).bind(cartItems.get(position));
        } else if (holder instanceof ContactViewEditHolder) {
            ((ContactViewEditHolder) holder).bind(cartItems.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder receives the callback held at this moment. Any view type other than 1, 2
        // or 3 falls through to return null.
        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_selected, parent, false);
                return new ContactViewSelectHolder(v, callback);
            case 2:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_checked, parent, false);
                return new ContactViewEditHolder(v2, callback);
            case 3:
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                return new LoadingViewHolder(v3);
        }
        return null;
    }

    /**
     * Receives the item behind a tapped select row.
     */
    public interface BasketCallback {
        void onBasketItemClick(CartItem cartItem);
    }

    /**
     * Footer row for view type 3. Binding finds no annotated fields on it.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ContactViewNormalHolder extends RecyclerView.ViewHolder {
        BasketAdapter adapter;
        private BasketCallback callback;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtPercent)
        TextView txtPercent;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtPrice)
        TextView txtPrice;

        @SuppressLint("SetTextI18n")
        void bind(CartItem cartItem) {
            txtTitle.setText(cartItem.getProduct().getName());
            txtDesc.setText(cartItem.getProduct().getBrief_description());

            adapter.glide.load(cartItem.getProduct().getCover())
                    .into(imgLogo);

            // Discount and price are set only when the product has a full price. The badge is
            // hidden when the percent string is exactly "0"; a value such as "15" shows as a large
            // bold "15%".
            if (cartItem.getProduct().getFull_price() != null) {
                String percent = ("<big><b>" + cartItem.getProduct().getFull_price().getDiscount_percent() + "%</b></big>");
                txtPercent.setText(Html.fromHtml(percent));
                txtPercent.setVisibility(cartItem.getProduct().getFull_price().getDiscount_percent().equals("0") ? View.GONE : View.VISIBLE);

                txtPrice.setText(AppUtils.formatPrice(String.valueOf(cartItem.getProduct().getFull_price().getSale_price_with_tax_and_discount())) + " " + adapter.currencyProvider.getCurrency());
            }

            if (adapter.quickAdd)
                itemView.setOnClickListener(v -> {
                    cartItem.setCount(1);
                    adapter.setItemSelected(getAdapterPosition(), true);
                });

            itemView.setOnClickListener(v -> callback.onBasketItemClick(cartItem));

        }

        protected ContactViewNormalHolder() {
            super(null);
        }
    }

    /**
     * Row kind 2 lets the user change an item's quantity with the buttons or by typing, and tick
     * the item with a checkbox. The holder listens to its own count field, so every text change
     * reaches afterTextChanged, including those made by bind and by the buttons.
     */
    public class ContactViewEditHolder extends RecyclerView.ViewHolder implements TextWatcher {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtPercent)
        TextView txtPercent;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtMarketTitle)
        TextView txtMarketTitle;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.edtCnts)
        EditText edtCnts;
        @BindView(R.id.imgMinus)
        ImageView imgMinus;
        @BindView(R.id.imgPluse)
        ImageView imgPluse;
        @BindView(R.id.cbSelect)
        AppCompatCheckBox cbSelect;

        ContactViewEditHolder(View itemView, BasketCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(CartItem cartItem) {
            txtTitle.setText(cartItem.getProduct().getName());
            txtDesc.setText(cartItem.getProduct().getBrief_description());

            txtMarketTitle.setVisibility(View.GONE);

            glide.load(cartItem.getProduct().getCover())
                    .into(imgLogo);

            // The stored count replaces the in-memory one before anything displays it, so the row
            // reflects the cart table rather than the list passed to setItems.
            cartItem.setCount(database.getDatabase(App.getContext()).cartDao().getCount(cartItem.getProduct().getId()));

            if (cartItem.getProduct().getFull_price() != null)
                txtPrice.setText(AppUtils.formatPrice(String.valueOf(cartItem.getProduct().getFull_price().getSale_price_with_tax_and_discount())) + " " + currencyProvider.getCurrency());

            // The badge gets the number of cart rows: three products at any quantities show "3".
            App.getCartCounter().update(database.getDatabase(App.getContext()).cartDao().getAll().size() + "");

            // Products with decimal_shopping 0 get an integer-only keyboard; any other value also
            // allows a decimal point.
            edtCnts.setInputType(cartItem.getProduct().getDecimal_shopping() == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            edtCnts.addTextChangedListener(this);
            // The watcher is attached before this setText, so afterTextChanged runs and writes the
            // shown count to the cart table on every bind. With decimal_shopping 1, a count of 2.0
            // shows as "2.0"; otherwise it is rounded, so 2.0 shows as "2".
            edtCnts.setText((cartItem.getProduct().getDecimal_shopping() == 1 ? cartItem.getCount() + "" : Math.round(cartItem.getCount()) + ""));
            // Keeps the product's copy of the count equal to the item's.
            cartItem.getProduct().setCount(cartItem.getCount());

            if (cartItem.getProduct().getFull_price() != null) {

                String percent = ("<big><b>" + cartItem.getProduct().getFull_price().getDiscount_percent() + "%</b></big>");
                txtPercent.setText(Html.fromHtml(percent));
                txtPercent.setVisibility(cartItem.getProduct().getFull_price().getDiscount_percent().equals("0") ? View.GONE : View.VISIBLE);

                txtPrice.setText(AppUtils.formatPrice(String.valueOf(cartItem.getProduct().getFull_price().getSale_price_with_tax_and_discount())) + " " + currencyProvider.getCurrency());
            }
            // Adds one to the count, so 2.5 becomes 3.5 for a decimal product. The setText passes
            // through afterTextChanged before updateCount stores the same value.
            imgPluse.setOnClickListener(v -> {
                cartItem.setCount(cartItem.getCount() + 1);
                edtCnts.setText((cartItem.getProduct().getDecimal_shopping() == 1 ? cartItem.getCount() + "" : (int) Math.round(cartItem.getCount()) + ""));
                database.getDatabase(App.getContext()).cartDao().updateCount(cartItem.getProduct().getId(), cartItem.getCount());
            });

            imgMinus.setOnClickListener(view -> {

                // Counts of 1 or less drop to 0 rather than going negative: 0.5 gives 0, and 3
                // gives 2.
                cartItem.setCount(cartItem.getCount() <= 1 ? 0 : cartItem.getCount() - 1);
                edtCnts.setText((cartItem.getProduct().getDecimal_shopping() == 1 ? cartItem.getCount() + "" : (int) Math.round(cartItem.getCount()) + ""));
                database.getDatabase(App.getContext()).cartDao().updateCount(cartItem.getProduct().getId(), cartItem.getCount());
                // At zero the row is unselected by its current position and the product's cart row
                // is deleted. The setText above has already sent the zero through
                // afterTextChanged, which deletes the row as well.
                if (cartItem.getCount() == 0) {
                    setItemSelected(getAdapterPosition(), false);
                    database.getDatabase(App.getContext()).cartDao().deleteById(cartItem.getProduct().getId());
                }

            });

            // The listener is cleared first so that restoring the checked state on a reused row
            // does not fire the listener set for that row's previous item.
            cbSelect.setOnCheckedChangeListener(null);
            cbSelect.setChecked(cartItem.getProduct().isCbSelected());
            // Ticking only flags the product; it writes nothing to the cart table.
            cbSelect.setOnCheckedChangeListener((compoundButton, checked) -> cartItem.getProduct().setCbSelected(checked));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Empty text is ignored, and so is text that is not a number, such as a lone "."; either
         * way the stored count keeps its last value. A valid number is inserted as the item's cart
         * row (a zero deletes it), then the number of cart rows goes to the basket badge.
         */
        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (!s.toString().equals("")) {
                    BigDecimal bigDecimal = new BigDecimal(s.toString());
                    // The item is found by the holder's current adapter position, not the one
                    // passed to bind. The text is parsed through BigDecimal first, so "007" is
                    // stored as 7.0.
                    cartItems.get(getAdapterPosition()).setCount(Double.parseDouble(bigDecimal.toString()));
                    database.getDatabase(App.getContext()).cartDao().insert(new CartItem2(cartItems.get(getAdapterPosition()).getProduct().getId(), Double.parseDouble(bigDecimal.toString())));
                    // signum tests the numeric value, so "0", "0.0" and "00" all count as zero.
                    if (bigDecimal.signum() == 0)
                        database.getDatabase(App.getContext()).cartDao().deleteById(cartItems.get(getAdapterPosition()).getProduct().getId());
                    App.getCartCounter().update(database.getDatabase(App.getContext()).cartDao().getAll().size() + "");
                }
            } catch (NumberFormatException e) {

            }

        }
    }

    /**
     * Row kind 1 shows an item with its stored cart count in place of the basket icon, and reports
     * taps through the callback it was given at creation.
     */
    public class ContactViewSelectHolder extends RecyclerView.ViewHolder {
        private final BasketCallback callback;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.imgBasket)
        ImageView imgBasket;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.txtPercent)
        TextView txtPercent;
        @BindView(R.id.txtMarketTitle)
        TextView txtMarketTitle;
        @BindView(R.id.txtCountBasket)
        TextView txtCountBasket;

        ContactViewSelectHolder(View itemView, BasketCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.callback = callback;
        }

        @SuppressLint("SetTextI18n")
        void bind(CartItem cartItem) {
            txtTitle.setText(cartItem.getProduct().getName());
            txtDesc.setText(cartItem.getProduct().getBrief_description());

            txtMarketTitle.setVisibility(View.GONE);

            glide.load(cartItem.getProduct().getCover())
                    .into(imgLogo);

            // The count is reread from the cart table on every bind, so the displayed number
            // follows stored data rather than the list passed in.
            cartItem.setCount(database.getDatabase(App.getContext()).cartDao().getCount(cartItem.getProduct().getId()));
            txtCountBasket.setText(AppUtils.formatCount(cartItem.getCount()));

            // Shows the number of cart rows, not the sum of their counts.
            App.getCartCounter().update(database.getDatabase(App.getContext()).cartDao().getAll().size() + "");

            txtCountBasket.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the icon's space in the layout while the count is shown there.
            imgBasket.setVisibility(View.INVISIBLE);

            if (cartItem.getProduct().getFull_price() != null) {

                String percent = ("<big><b>" + cartItem.getProduct().getFull_price().getDiscount_percent() + "%</b></big>");
                txtPercent.setText(Html.fromHtml(percent));
                txtPercent.setVisibility(cartItem.getProduct().getFull_price().getDiscount_percent().equals("0") ? View.GONE : View.VISIBLE);

                txtPrice.setText(AppUtils.formatPrice(String.valueOf(cartItem.getProduct().getFull_price().getSale_price_with_tax_and_discount())) + " " + currencyProvider.getCurrency());
            }
            // Mirrors the freshly read count into the product, as the edit row does.
            cartItem.getProduct().setCount(cartItem.getCount());
            itemView.setOnClickListener(v -> callback.onBasketItemClick(cartItem));
        }
    }
}
