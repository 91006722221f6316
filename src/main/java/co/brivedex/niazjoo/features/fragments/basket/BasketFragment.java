/*
 * Shows the basket screen. The local Room cart table holds the chosen products, and each reload
 * sends them with a page number through the presenter. The priced cart from the server comes back
 * through showBasket to fill the list and the totals. Later pages are appended when scrolling
 * reaches the end, up to the last page the server reported. In edit mode items can be ticked, and
 * confirming deletion removes their local rows and updates the app's cart counter. The fields
 * cart, cartItems, basketItems, currentPage, lastPage and isLoadingMore are shared by the
 * lifecycle methods, the click handlers and the presenter callbacks.
 */
package co.brivedex.niazjoo.features.fragments.basket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Cart;
import co.brivedex.niazjoo.Models.BaseModel.CartBase;
import co.brivedex.niazjoo.Models.BaseModel.CartItem;
import co.brivedex.niazjoo.Models.BaseModel.CartItem2;
import co.brivedex.niazjoo.Models.product.ProductListRequest;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMsgDeleteBasketSheet;
import co.brivedex.niazjoo.adapter.BasketAdapter;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.features.activities.payment.PaymentActivity;
import co.brivedex.niazjoo.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class BasketFragment extends BaseFragment implements BasketView, BasketAdapter.BasketCallback, ShowMsgDeleteBasketSheet.BasketDeleteListener {

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.cvEditBasket)
    CardView cvEditBasket;
    @BindView(R.id.cvEditDoneBasket)
    CardView cvEditDoneBasket;
    @BindView(R.id.txtTotalPrice)
    TextView txtTotalPrice;
    @BindView(R.id.txtOffPrice)
    TextView txtOffPrice;
    @BindView(R.id.txtOffPercent)
    TextView txtOffPercent;
    @BindView(R.id.txtCountBasket)
    TextView txtCountBasket;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.AppBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.layerPayment)
    ConstraintLayout layerPayment;

    @BindView(R.id.progressBar)
    View loading;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindString(R.string.loading)
    String strLoading;
    @BindString(R.string.basket)
    String strBasket;

    /**
     * Kept so the scroll listener can read the child count, the item count and the visible
     * positions.
     */
    private LinearLayoutManager layoutManager;

    private BasketAdapter adapter;


    /**
     * Set by attachActivity. Snackbars, resources, navigation and the delete sheet all use it, so
     * the fragment must be attached first.
     */
    private androidx.fragment.app.FragmentActivity activity;
    /**
     * Rows of the local cart table. Each reload replaces them with a fresh query, and the delete
     * path matches products against them by id.
     */
    private List<CartItem2> basketItems = new ArrayList<>();
    /**
     * Items of the last cart passed to showCart. The delete path reads their selection flags from
     * this list.
     */
    private List<CartItem> cartItems = new ArrayList<>();
    /**
     * Page sent with the next request. Every reload resets it to 1. In showBasket, page 1 replaces
     * the shown cart and any higher page appends to it.
     */
    private int currentPage = 1;
    /**
     * Last page from the server's pagination. It stays 0 until a response carries pagination, and
     * while it is 0 the scroll listener never requests more pages.
     */
    private int lastPage;
    /**
     * Set by the scroll listener and cleared only in showBasket. Once it is set, further scroll
     * loads wait for the next response.
     */
    private boolean isLoadingMore = false;
    /**
     * Last cart received from the server. While it is null, nextStage refuses to go to payment,
     * delete does nothing and edit mode cannot be entered.
     */
    private CartBase cart;


    /**
     * Package-private so BasketFragmentInjector can assign these four dependencies.
     */
    AppDatabase database;
    RequestManager requestManager;
    CurrencyProvider priceFormatter;

    ApiInterface apiService;
    private BasketPresenter presenter;
    /**
     * Scratch list rebuilt on each delete confirmation and then removed from cartItems.
     */
    private List<CartItem> selectedItems = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_basket;
    }

    @Override
    public void initViews() {
        setupRecyclerView();
    }

    @Override
    public void injectDependencies() {
        App.getComponent().injectBasketFragment(this);
        // Runs after the injection because the data source needs apiService. The presenter's
        // constructor also calls setPresenter, which stores the same presenter again.
        presenter = new BasketPresenterImpl(this, BasketDataSourceImpl.getInstance(apiService));
    }

    /**
     * The cast throws ClassCastException unless the host is a FragmentActivity.
     */
    @Override
    public androidx.fragment.app.FragmentActivity attachActivity(Activity activity) {
        this.activity = (androidx.fragment.app.FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public String getTitle() {
        return strBasket;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Hides the list and shows the loading text in the count label until the presenter reports
     * content or an error.
     */
    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
        txtCountBasket.setText(getResources().getString(R.string.countBasket, strLoading));
        rvProduct.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        rvProduct.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    /**
     * Runs when the server answers without success. Besides the snackbar, it empties the whole
     * local cart table, shows zero totals and the empty state, and publishes the table size read
     * back after the deletion to the cart counter.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public void showErrorMessage(String error) {
        SnackbarUtils.showSnackbar(activity, rvProduct, error);
        database.getDatabase(App.getInstance()).cartDao().deleteAll();
        txtCountBasket.setText(getResources().getString(R.string.countBasket, "0"));
        txtTotalPrice.setText("۰ " + priceFormatter.getCurrency());
        txtOffPrice.setText("۰ " + priceFormatter.getCurrency());
        showViewState(0);
        App.getCartCounter().update(database.getDatabase(App.getInstance()).cartDao().getAll().size() + "");

        if (imgDelete != null)
            imgDelete.setVisibility(View.GONE);
    }


    /**
     * Runs when the request itself fails. Unlike showErrorMessage, it leaves the local table and
     * the shown list untouched and only stops the spinner.
     */
    @Override
    public void showServerError() {
        loading.setVisibility(View.GONE);
        rvProduct.setVisibility(View.VISIBLE);
        SnackbarUtils.showSnackbar(activity, rvProduct, activity.getResources().getString(R.string.serverErorr));
    }


    /**
     * Payment needs a loaded cart. The cart object is passed to PaymentActivity.
     */
    @OnClick(R.id.layerPayment)
    void nextStage() {
        if (cart != null) {
            ActivityNavigator.startActivityWithCart(activity, PaymentActivity.class, false, cart);
        } else {
            SnackbarUtils.showSnackbar(activity, rvProduct, activity.getResources().getString(R.string.selectProduct));
        }
    }


    /**
     * Opens the confirmation sheet only while a cart with items is shown. The sheet answers
     * through onBasketDeleteConfirm.
     */
    @OnClick(R.id.imgDelete)
    void delete() {
        if (cart != null && cartItems.size() > 0) {
            AppUtils.showSheet(activity, ShowMsgDeleteBasketSheet.newInstance(cart, this));
        }
    }


    /**
     * Same reload as onResume. When the local table has rows, cart still holds the previous result, so
     * the old totals are redrawn while the new request runs.
     */
    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);

        resetAndReload();

        if (cart != null)
            showCart(cart);
    }

    /**
     * Reloads from page 1 whenever the fragment resumes, so the list follows the current rows of
     * the local table. onHiddenChanged does the same without checking its flag, so it also runs
     * when the fragment is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();

        resetAndReload();

        if (cart != null)
            showCart(cart);
    }


    /**
     * Called from initViews, so the bound views must already exist. The adapter starts with
     * selection, refresh and quick-add turned off, which is the same read-only mode showBasket
     * restores.
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void setupRecyclerView() {
        rvProduct.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        rvProduct.setLayoutManager(layoutManager);
        rvProduct.setItemViewCacheSize(10);
        rvProduct.setDrawingCacheEnabled(false);
        rvProduct.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        adapter = new BasketAdapter(requestManager, priceFormatter, database);
        adapter.setHasStableIds(true);
        adapter.setCallback(this);
        adapter.setQuickAdd(false);
        adapter.refresh(false);
        adapter.setSelectable(false);
        rvProduct.setAdapter(adapter);



        // Edit mode starts only when a cart is loaded. It swaps the edit button for the done
        // button, shows the delete icon and turns on the adapter's selectable, refresh and
        // quick-add flags.
        cvEditBasket.setOnClickListener(view -> {
            if (cart != null) {
                cvEditBasket.setVisibility(View.GONE);
                cvEditDoneBasket.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.VISIBLE);
                adapter.setSelectable(true);
                adapter.refresh(true);
                adapter.setQuickAdd(true);

            }


        });

        // The size check uses the rows from the last query or deletion. With rows left, it leaves
        // edit mode and requests page 1 again. With none, it clears the cart and resets the screen
        // to the empty state without a request.
        cvEditDoneBasket.setOnClickListener(view -> {
            if (basketItems.size() > 0) {
                cvEditBasket.setVisibility(View.VISIBLE);
                cvEditDoneBasket.setVisibility(View.GONE);
                showViewState(2);
                basketItems.clear();
                basketItems = database.getDatabase(App.getInstance()).cartDao().getAll();
                currentPage = 1;
                presenter.loadBasket(new ProductListRequest(currentPage, basketItems));

            } else {
                cvEditBasket.setVisibility(View.GONE);
                showViewState(0);
                cart = null;
                txtCountBasket.setText(getResources().getString(R.string.countBasket, "۰"));
                txtTotalPrice.setText("۰ " + priceFormatter.getCurrency());
                txtOffPrice.setText("۰ " + priceFormatter.getCurrency());

                if (imgDelete != null)
                    imgDelete.setVisibility(View.GONE);

                // These calls run last, so the edit button ends up shown despite the GONE above,
                // and the done button ends up hidden.
                cvEditBasket.setVisibility(View.VISIBLE);
                cvEditDoneBasket.setVisibility(View.GONE);
            }
        });


        // loads the next page once the end of the list is reached
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The variable named lastVisibleItemPosition holds the first visible position. For
                // example, 5 rows shown from position 15 in a list of 20 gives 5 + 15 >= 20, so
                // the end counts as reached.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!isLoadingMore && visibleItemCount + lastVisibleItemPosition >= totalItemCount) {
                    // A negative position means no row is laid out, so an empty list never starts
                    // paging.
                    if (lastVisibleItemPosition >= 0) {
                        isLoadingMore = true;
                        // When currentPage has already reached lastPage, no request is sent, but
                        // isLoadingMore stays true until the next showBasket.
                        if (currentPage < lastPage) {
                            currentPage = currentPage + 1;
                            reloadBasket();
                        }
                    }
                }
            }
        });
    }


    /**
     * Re-queries the local table. If it has rows, the method asks for currentPage with all of
     * them. If not, it shows the empty state with zero totals and makes no network call. Paging
     * also comes through here, so every page request carries the full local list.
     */
    @SuppressLint("SetTextI18n")
    private void reloadBasket() {

        basketItems.clear();
        basketItems = database.getDatabase(App.getInstance()).cartDao().getAll();


        if (basketItems.size() > 0) {
            cvEditBasket.setVisibility(View.VISIBLE);
            showViewState(2);
            presenter.loadBasket(new ProductListRequest(currentPage, basketItems));
        } else {
            cvEditBasket.setVisibility(View.GONE);
            showViewState(0);
            cart = null;
            txtCountBasket.setText(getResources().getString(R.string.countBasket, "۰"));
            txtTotalPrice.setText("۰ " + priceFormatter.getCurrency());
            txtOffPrice.setText("۰ " + priceFormatter.getCurrency());


            if (imgDelete != null)
                imgDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the count, payable total and discount from the cart, hands its items to the adapter
     * and makes it the current cart. It hides the delete icon and expands the app bar. Callers
     * choose between the list and empty states themselves.
     */
    @SuppressLint("SetTextI18n")
    private void showCart(CartBase cart) {
        txtCountBasket.setText(getResources().getString(R.string.countBasket, cart.getTotal_count() + ""));
        txtTotalPrice.setText(AppUtils.formatPrice(cart.getPayable()) + " " + priceFormatter.getCurrency());
        txtOffPrice.setText(AppUtils.formatPrice(cart.getTotal_discount()) + " " + priceFormatter.getCurrency());
        cartItems = cart.getItems();
        this.cart = cart;
        adapter.setItems(cart.getItems());
        if (imgDelete != null)
            imgDelete.setVisibility(View.GONE);

        appBarLayout.setExpanded(true);

    }


    public void onRefresh() {

    }


    // 0: empty basket, 1: no internet, 2: show list
    @SuppressLint("SetTextI18n")
    private void showViewState(int state) {
        // Every state starts with the empty panel shown and the list hidden. Only state 2 reverses
        // that.
        empty_view.setVisibility(View.VISIBLE);
        rvProduct.setVisibility(View.GONE);

        switch (state) {
            case 0:
                if (adapter != null)
                    adapter.clear();
                // State 0 also forgets the cart, so payment, delete and edit mode stay inactive
                // until a new page-1 result arrives.
                cart = null;
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(activity.getResources().getString(R.string.basketEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                rvProduct.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Handles a reply whose success code is 1. The pagination updates lastPage, and every reply
     * returns the adapter to read-only mode. currentPage decides what happens next: page 1
     * replaces the cart and picks the list or empty state, while later pages only append items.
     */
    @Override
    public void showBasket(Cart cart) {

        if (cart.getResults() != null && cart.getResults().getPagination() != null) {
            lastPage = cart.getResults().getPagination().getLast_page();
        }

        // Releases the scroll guard so reaching the end of the list can request another page.
        isLoadingMore = false;

        imgDelete.setVisibility(View.GONE);
        adapter.setQuickAdd(false);
        adapter.refresh(false);
        adapter.setSelectable(false);

//        add count for database
        if (cart.getResults() != null && cart.getResults().getCart() != null && cart.getResults().getCart().getItems() != null) {
            // Copies the server's count for each item into the local row with the same product id,
            // so the local table keeps the quantities the server confirmed.
            for (int i = 0; i < cart.getResults().getCart().getItems().size(); i++) {
                database.getDatabase(App.getInstance()).cartDao().updateCount(cart.getResults().getCart().getItems().get(i).getProduct().getId(), cart.getResults().getCart().getItems().get(i).getCount());
            }
        }

        if (currentPage == 1) {
            // A missing cart or an empty item list on page 1 both lead to the empty state.
            if (cart.getResults() != null && cart.getResults().getCart() != null) {
                this.cart = cart.getResults().getCart();
                showCart(cart.getResults().getCart());
                if (cart.getResults().getCart().getItems() != null && cart.getResults().getCart().getItems().size() > 0) {
                    showViewState(2);
                } else {
                    showViewState(0);
                }
            } else
                showViewState(0);
        } else if (cart.getResults() != null && cart.getResults().getCart() != null) {
            // The totals stay as page 1 drew them. The count label is redrawn from the page-1 cart
            // kept in this.cart, not from this page.
            adapter.append(cart.getResults().getCart().getItems());
            txtCountBasket.setText(getResources().getString(R.string.countBasket, this.cart.getTotal_count() + ""));
        }

    }

    @Override
    public void onBasketItemClick(CartItem itemBasketList) {


    }

    /**
     * Deletes one local row for each ticked item, matched by product id. It then re-queries the
     * table, updates the app's cart counter and drops the ticked items from cartItems. The cart
     * sent by the sheet is redrawn when it is not null.
     */
    @Override
    public void onBasketDeleteConfirm(CartBase cartBase) {

        selectedItems.clear();

        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).getProduct().isCbSelected()) {
                selectedItems.add(cartItems.get(i));
                for (int j = 0; j < basketItems.size(); j++) {
                    // The break stops at the first matching row, so each ticked item removes at
                    // most one local row.
                    if (basketItems.get(j).getProductId() == cartItems.get(i).getProduct().getId()) {
                        database.getDatabase(App.getInstance()).cartDao().delete(basketItems.get(j));
                        break;
                    }
                }
            }
        }

        basketItems.clear();
        basketItems = database.getDatabase(App.getInstance()).cartDao().getAll();
        App.getCartCounter().update(basketItems.size() + "");
        // The removed objects were taken from cartItems itself, so removeAll finds them even when
        // CartItem uses identity equality.
        cartItems.removeAll(selectedItems);

        if (cartBase != null)
            showCart(cartBase);

        // Shown again after showCart has hidden it, so more items can be deleted without leaving
        // edit mode.
        if (imgDelete != null)
            imgDelete.setVisibility(View.VISIBLE);


    }

    /**
     * Resets the page to 1 and empties the adapter before reloadBasket, so the next reply is
     * handled as page 1 and replaces the list.
     */
    public void resetAndReload() {
        AppUtils.resetView(imgDelete);
        basketItems.clear();
        currentPage = 1;
        if (adapter != null)
            adapter.clear();
        reloadBasket();
    }

    /**
     * BasketPresenterImpl's constructor calls this with itself.
     */
    @Override
    public void setPresenter(BasketPresenter presenter) {
        this.presenter = presenter;
    }

}
