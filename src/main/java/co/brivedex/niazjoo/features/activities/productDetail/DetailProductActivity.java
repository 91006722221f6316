/*
 * Shows one product's details and lets the user set how many of it are in the local cart, mark it
 * or its market as a favorite, and open the market or the cart. readIntent injects the
 * dependencies, builds the presenter and unwraps the product from the intent. onViewReady then
 * calls setupViews, which asks the presenter for fresh details; the presenter answers through
 * showProductDetail and the loading and favorite callbacks. Cart counts live in the Room cart
 * table keyed by product id. The plus and minus buttons and the count sheet write to that table
 * and then refresh the app-wide cart badge. An RxBus subscription reloads the product on a true
 * event and is disposed in releaseResources.
 */
package co.brivedex.niazjoo.features.activities.productDetail;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.glide.slider.library.SliderLayout;

import java.math.BigDecimal;
import java.util.Objects;

import javax.inject.Inject;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.customViews.CustomWebViewClient;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.CartItem2;
import co.brivedex.niazjoo.Models.BaseModel.ProductResponse;
import co.brivedex.niazjoo.Models.BaseModel.Products;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.Models.product.ProductBookmarkResponse;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.EnterCountSheet;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

public class DetailProductActivity extends BaseActivity implements View.OnClickListener, ProductDetailView, EnterCountSheet.CountCallback {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.imgFAV) ImageView imgFav;
    @BindView(R.id.imgFavMarket) ImageView imgFavMarket;
    @BindView(R.id.progressBarMarket) ProgressBar progressBarMarket;
    @BindView(R.id.progressBarSubmit) ProgressBar progressBarSubmit;
    @BindView(R.id.toolbar_title) TextView txtTitle;
    @BindView(R.id.txtProductTitle) TextView txtProductTitle;
    @BindView(R.id.txtProductPrice) TextView txtProductPrice;
    @BindView(R.id.txtNewPrice) TextView txtNewPrice;
    @BindView(R.id.txtOffPercent) TextView txtOffPercent;
    @BindView(R.id.txtProductUnit) TextView txtProductUnit;
    @BindView(R.id.txtCnt) TextView txtCnt;
    @BindView(R.id.txtTitle) TextView txtMarketTitle;
    @BindView(R.id.txtDesc) TextView txtAddressMarket;
    @BindView(R.id.txtTime) TextView txtTimeMarket;
    @BindView(R.id.txtRate) TextView txtRateMarket;
    @BindView(R.id.txtDiscont) TextView txtDiscontMarket;
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.layoutCount) ConstraintLayout layoutCount;
    @BindView(R.id.layout_loading) ConstraintLayout layout_loading;
    @BindView(R.id.btn)
    Button layoutNext;
    @BindView(R.id.imgLogo)
    ImageView imgLogoMarket;
    @BindString(R.string.detailProduct) String detailService;
    @BindString(R.string.offMarket) String strOffMarket;
    @BindString(R.string.perUnit) String strPerUnit;
    @BindString(R.string.noRate) String strNoRate;
    @Inject
    CurrencyProvider currency;
    @Inject
    AppDatabase database;
    @Inject
    RequestManager glideRequests;
    @Inject
    ApiInterface apiService;
    /**
     * Created in readIntent and replaceable through setPresenter. Every favorite click and every
     * detail reload goes through it.
     */
    private ProductDetailPresenter presenter;
    /**
     * Points to this same activity once readIntent runs. It is passed as the context for
     * navigation, snackbars and sheets.
     */
    private DetailProductActivity activity;
    /**
     * Starts as the copy unwrapped from the intent's "list" extra and is replaced by the server
     * copy in showProductDetail. Its count field mirrors the cart row for the same id after add,
     * minus and onCountEntered.
     */
    private Products product;
    /**
     * Subscription created in setupViews and disposed in releaseResources.
     */
    private io.reactivex.disposables.Disposable busDisposable;

    @OnClick(R.id.toolbar_menu)
    void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.imgFAV)
    void imgFAV() {
        // The outcome arrives in onFavoriteProductAdded, which sets the heart from the server's
        // returned flag rather than toggling it here.
        presenter.addProductToFavorites(product.getId());
    }

    @OnClick(R.id.imgFavMarket)
    void imgFavMarket() {
        // A product without a market has no market favorite, so the tap does nothing.
        if (product.getMarket() != null)
            presenter.addMarketToFavorites(product.getMarket().getId());
    }


    @OnClick(R.id.btn)
    void layoutNext() {
        // Decides on the displayed text, so this check depends on whatever add, minus,
        // onCountEntered or showProductDetail last wrote into txtCnt.
        if (!txtCnt.getText().toString().equals("0")) {
            // Opens MainActivity through ActivityNavigator with the flag true, the int 1 and an
            // empty string.
            ActivityNavigator.startActivityWithIntAndString(activity, MainActivity.class, true, 1, "");
        } else {
            SnackbarUtils.showSnackbar(activity, txtCnt, activity.getResources().getString(R.string.selectProduct));
        }
    }

    @OnClick(R.id.txtCnt)
    void txtCnt() {
        // The sheet receives the current count text, the unit label and the decimal flag. Because
        // this activity is passed as the callback, the entered value comes back through
        // onCountEntered.
        EnterCountSheet countSheet = EnterCountSheet.newInstance(txtCnt.getText().toString(), txtProductUnit.getText().toString(), product.getDecimal_shopping(), this);
        AppUtils.showSheet(activity, countSheet);

    }

    @OnClick(R.id.imgPluse)
    @SuppressLint("SetTextI18n")
    void add() {
        // Starts from the count stored in the cart table, not from the product field, so the
        // increment builds on the persisted value. For example, a stored 2.0 becomes 3.0.
        product.setCount(database.getDatabase(App.getContext()).cartDao().getCount(product.getId()) + 1);

        // With decimal shopping (flag 1) the raw double is shown, such as "3.0". Otherwise it is
        // rounded to an int, such as "3".
        txtCnt.setText(product.getDecimal_shopping() == 1 ? product.getCount() + "" : (int) Math.round(product.getCount()) + "");
        // insert is used both for the first add and for later increments of the same id.
        database.getDatabase(App.getContext()).cartDao().insert(new CartItem2(product.getId(), product.getCount()));
        // The badge counts rows in the cart, not the sum of quantities. Two products with counts 3
        // and 1 give "2".
        App.getCartCounter().update(database.getDatabase(App.getContext()).cartDao().getAll().size() + "");

    }

    @OnClick(R.id.imgMinus)
    @SuppressLint("SetTextI18n")
    void minus() {
        // A stored count of 1 or less becomes 0; anything larger drops by one. For example, 2.5
        // becomes 1.5, and 0.5 becomes 0.
        product.setCount(database.getDatabase(App.getContext()).cartDao().getCount(product.getId()) <= 1 ? 0 : database.getDatabase(App.getContext()).cartDao().getCount(product.getId()) - 1);

        txtCnt.setText(product.getDecimal_shopping() == 1 ? product.getCount() + "" : (int) Math.round(product.getCount()) + "");

        // The new count is written first. A count that reached 0 is stored as 0 and then removed
        // by the delete below.
        database.getDatabase(App.getContext()).cartDao().updateCount(product.getId(), product.getCount());

        // Removing the row at zero keeps it from being counted in the badge update that follows.
        if (product.getCount() == 0)
            database.getDatabase(App.getContext()).cartDao().deleteById(product.getId());
        App.getCartCounter().update(database.getDatabase(App.getContext()).cartDao().getAll().size() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.cardView)
    void txtCategoryTitle() {
        // Opens the market screen with the product's market object and its title as the screen
        // title.
        ActivityNavigator.startActivityWithMarket(activity, MarketDetailParentActivity.class, false, product.getMarket(), product.getMarket().getTitle());
    }

    /**
     * Builds one slide for a remote image. The id ties the slide back to its entry in
     * product.getImages().
     */
    private void addSliderImage(String url, int id) {
        final com.glide.slider.library.slidertypes.DefaultSliderView textSliderView = new com.glide.slider.library.slidertypes.DefaultSliderView(activity);


        textSliderView
                .image(url)
                .setOnSliderClickListener(slider -> {
                    // On a tap, the loop finds the image whose id matches this slide and opens the
                    // fullscreen viewer at that index, so the viewer starts on the tapped picture.
                    // A cover slide added with id 0 opens the viewer only if an image has id 0.
                    for (int i = 0; product.getImages() != null && i < product.getImages().size(); i++) {
                        if (product.getImages().get(i).getId() == id)
                            ActivityNavigator.openFullscreenImages(activity, textSliderView.getView(), product.getImages(), product.getImages().get(i).getPath(), i);
                    }
                });
        // The spinner stays visible while the remote image loads.
        textSliderView.setProgressBarVisible(true);
        slider.addSlider(textSliderView);
    }

    /**
     * Builds a slide from a local drawable. It shows no spinner, since nothing has to load.
     */
    private void addPlaceholderSlide(int resourceId, int id) {

        final com.glide.slider.library.slidertypes.BaseSliderView textSliderView = new com.glide.slider.library.slidertypes.DefaultSliderView(activity);

        textSliderView
                .image(resourceId);
        textSliderView.setProgressBarVisible(false);
        slider.addSlider(textSliderView);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupViews() {
        txtTitle.setText(detailService);
        // ORs the strike-through flag into the existing paint flags, so any flags already set are
        // kept on the old price.
        txtProductPrice.setPaintFlags(txtProductPrice.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);

        // Starts the detail request with the intent's product id. The views are filled later, when
        // the presenter calls showProductDetail.
        presenter.loadProductDetail(product.getId());

        if (database != null && product != null && txtCnt != null) {
            // Shows the stored cart count before the server reply arrives, using the same
            // decimal-or-rounded rule as add.
            txtCnt.setText(product.getDecimal_shopping() == 1 ? database.getDatabase(App.getContext()).cartDao().getCount(product.getId()) + "" : Math.round(database.getDatabase(App.getContext()).cartDao().getCount(product.getId())) + "");
        }
        // Subscribes on the io scheduler and delivers on the main thread, so the handler can touch
        // views and call the presenter.
        busDisposable = App.getRxBus().toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Only a Boolean true reloads the product. Other event types and false are
                    // ignored.
                    if (event instanceof Boolean)
                        if ((boolean) event) {
                            if (product != null)
                                presenter.loadProductDetail(product.getId());
                        }
                });


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFavoriteProductAdded(ProductBookmarkResponse response) {
        // The server's message is shown even when the reply carries no results.
        SnackbarUtils.showSnackbar(activity, txtCnt, "" + response.getUser_message());
        // The heart follows the bookmark state the server returned, so the icon matches the server
        // after each tap.
        if (response.getResults() != null)
            imgFav.setImageResource(response.getResults().getProduct_is_bookmarked() == AppConstants.BOOKMARKED ? R.drawable.ic_favorite_select : R.drawable.ic_favorite);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFavoriteMarketAdded(FavoriteMarketResponse response) {
        // Same pattern for the market: the message always appears, and the market heart changes
        // only when results are present.
        SnackbarUtils.showSnackbar(activity, txtCnt, "" + response.getUser_message());
        if (response.getResults() != null)
            imgFavMarket.setImageResource(response.getResults().getMarket_is_favorite() == AppConstants.BOOKMARKED ? R.drawable.ic_favorite_select : R.drawable.ic_favorite);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so prices and favorite states reflect changes made on other
        // screens.
        if (product != null)
            this.presenter.loadProductDetail(product.getId());
        // Re-reads the stored count, because another screen may have changed the cart while this
        // one was paused.
        if (database != null && product != null && (txtCnt != null))
            txtCnt.setText(product.getDecimal_shopping() == 1 ? database.getDatabase(App.getContext()).cartDao().getCount(product.getId()) + "" : Math.round(database.getDatabase(App.getContext()).cartDao().getCount(product.getId())) + "");


    }

    @Override
    public void onCountEntered(String count) {
        // BigDecimal throws NumberFormatException on non-numeric text and normalises the rest, for
        // example "007" becomes "7". The normalised string is what gets stored and shown.
        count = new BigDecimal(count).toString();
        // The parsed double goes into the product and the cart row. Inputs such as "0" or "0.00"
        // give 0, which removes the row below.
        product.setCount(Double.parseDouble(count));
        database.getDatabase(App.getContext()).cartDao().insert(new CartItem2(product.getId(), Double.parseDouble(count)));
        if (product.getCount() == 0)
            database.getDatabase(App.getContext()).cartDao().deleteById(product.getId());
        // The badge is updated after the possible delete, so it counts only the rows that remain.
        App.getCartCounter().update(database.getDatabase(App.getContext()).cartDao().getAll().size() + "");
        // The shown text keeps BigDecimal's scale, so "2.50" is displayed as "2.50" while the cart
        // stores 2.5.
        txtCnt.setText(count);
    }

    /**
     * Configures the description WebView and renders the given HTML. showProductDetail passes an
     * empty string when there is no description, and hides the view in that case.
     */
    private void loadDescription(String description) {

        this.webview.getSettings()
                .setBuiltInZoomControls(false);
        this.webview.getSettings().setDatabaseEnabled(true);
        this.webview.getSettings().setDomStorageEnabled(true);
        this.webview.getSettings().setGeolocationEnabled(true);

        this.webview.getSettings()
                .setSaveFormData(true);
        this.webview.getSettings().setSavePassword(true);
        this.webview.setVerticalScrollBarEnabled(false);
        this.webview.getSettings()
                .setLoadWithOverviewMode(true);
        this.webview.getSettings().setUseWideViewPort(true);
        this.webview.setScrollBarStyle(33554432);
        this.webview.setScrollbarFadingEnabled(false);


        // Passing false clears the in-memory cache but keeps the cache files on disk.
        this.webview.clearCache(false);
        this.webview.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 8MB
        this.webview.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        this.webview.getSettings().setAllowFileAccess(false);
        this.webview.getSettings().setAppCacheEnabled(true);
        // JavaScript is off, so page scripts do not run in the description.
        this.webview.getSettings().setJavaScriptEnabled(false);
        this.webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.webview.setPadding(0, 0, 0, 0);
        this.webview.getSettings().setDefaultTextEncodingName("utf-8");
        this.webview.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }
        this.webview.getSettings().setAppCachePath(getCacheDir().getAbsolutePath());

        this.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }

        });
        this.webview.setWebViewClient(new CustomWebViewClient());
        // Loads the description as inline HTML with UTF-8 encoding. No page URL is fetched; the
        // HTML comes straight from the product.
        this.webview.loadData(description, "text/html; charset=utf-8", "utf-8");
    }

    @Override
    public void readIntent() {
        ((App) getApplication()).getComponent().injectDetailProductActivity(this);

        // The presenter gets this activity as its view and an API object built from the injected
        // service. Injection on the line above must run first, or apiService is null here.
        presenter = new ProductDetailPresenterImpl(this, ProductDetailApiImpl.getInstance(apiService));
        activity = this;

        // The product arrives as a Parceler-wrapped Parcelable under "list". Without it the
        // product stays null, and setupViews then reads its id.
        if (getIntent().getParcelableExtra("list") != null)
            product = (Products) org.parceler.Parcels.unwrap(getIntent().getParcelableExtra("list"));
        // requireNonNull throws if the intent carries no extras at all.
        if (Objects.requireNonNull(getIntent().getExtras()).getInt("int") != 0) {
            getIntent().getExtras().getInt("int");
        }

    }


    @Override
    public void showDetailLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubmitLoading() {
        // The spinner replaces the market heart while a request runs. INVISIBLE keeps the heart's
        // space, so the row does not shift.
        progressBarMarket.setVisibility(View.VISIBLE);
        imgFavMarket.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideSubmitLoading() {
        progressBarMarket.setVisibility(View.GONE);
        imgFavMarket.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFavoriteLoading() {
        // The same swap for the product heart during a product favorite request.
        progressBarSubmit.setVisibility(View.VISIBLE);
        imgFav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideFavoriteLoading() {
        progressBarSubmit.setVisibility(View.GONE);
        imgFav.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showProductDetail(ProductResponse response) {

        // A reply without results or without a product leaves the screen as it was.
        if (response.getResults() != null && response.getResults().getProduct() != null) {
            // The server copy replaces the intent copy, so later clicks use its id, market and
            // images.
            product = response.getResults().getProduct();
            txtProductTitle.setText(product.getName());
            // The market title is underlined, and left empty when there is no market.
            SpannableString content = new SpannableString(product.getMarket() != null ? product.getMarket().getTitle() : "");
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            txtMarketTitle.setText(content);


            // The description is shown only when it is non-null and non-empty.
            webview.setVisibility(product.getDescription() != null && !product.getDescription().equals("") ? View.VISIBLE : View.GONE);
            loadDescription(product.getDescription() != null && !product.getDescription().equals("") ? product.getDescription() : "");


            txtOffPercent.setText(product.getFull_price().getDiscount_percent() + " % " + strOffMarket);
            // The badge is hidden only when the percent string is exactly "0".
            txtOffPercent.setVisibility(!product.getFull_price().getDiscount_percent().equals("0") ? View.VISIBLE : View.INVISIBLE);

            // The old price shows only when its string differs from the final price string, for
            // example "1000" against "900".
            txtProductPrice.setVisibility(!product.getFull_price().getSale_price().equals(product.getFull_price().getSale_price_with_tax_and_discount()) ? View.VISIBLE : View.GONE);

            txtProductPrice.setText(AppUtils.formatPrice(product.getFull_price().getSale_price()) + " " + currency.getCurrency());
            txtProductUnit.setText(getResources().getString(R.string.unitPerProduct, product.getCount_unit() != null ? product.getCount_unit().getTitle() : strPerUnit));
            txtProductUnit.setVisibility((product.getCount_unit() != null && !product.getCount_unit().getTitle().equals("")) ? View.VISIBLE : View.GONE);
            txtNewPrice.setText(AppUtils.formatPrice(product.getFull_price().getSale_price_with_tax_and_discount()) + " " + currency.getCurrency());
            // A final price of exactly "0" hides the price here, and the count controls and next
            // button below.
            txtNewPrice.setVisibility(!product.getFull_price().getSale_price_with_tax_and_discount().equals("0") ? View.VISIBLE : View.GONE);


            slider.removeAllSliders();
            // Several images cycle automatically. A single image or a fallback slide stops the
            // cycling.
            if (product.getImages() != null && product.getImages().size() > 0) {
                for (int i = 0; i < product.getImages().size(); i++) {
                    addSliderImage(product.getImages().get(i).getPath(), product.getImages().get(i).getId());
                }
                if (product.getImages().size() == 1)
                    slider.stopAutoCycle();
            } else {
                slider.stopAutoCycle();
                // With no images, the cover URL is used as the only slide. If the cover is empty,
                // the local placeholder is used instead.
                if (!product.getCover().equals("")) {
                    addSliderImage(product.getCover(), 0);
                } else {
                    addPlaceholderSlide(R.drawable.placeholder, 0);
                }
            }

            // Here the count goes through AppUtils.formatCount instead of the inline decimal rule
            // used by the other methods.
            txtCnt.setText(AppUtils.formatCount(database.getDatabase(App.getContext()).cartDao().getCount(product.getId())));
            layoutCount.setVisibility(!product.getFull_price().getSale_price_with_tax_and_discount().equals("0") ? View.VISIBLE : View.GONE);
            layoutNext.setVisibility(!product.getFull_price().getSale_price_with_tax_and_discount().equals("0") ? View.VISIBLE : View.GONE);

            if (product.getIs_bookmarked() == AppConstants.BOOKMARKED) {
                imgFav.setImageResource(R.drawable.ic_favorite_select);
            } else {
                imgFav.setImageResource(R.drawable.ic_favorite);
            }
            if (product.getMarket() != null) {

                txtMarketTitle.setText(product.getMarket().getTitle());
                txtAddressMarket.setText(product.getMarket().getAddress() != null ? product.getMarket().getAddress() : "");
                txtAddressMarket.setVisibility(product.getMarket().getAddress() != null && !product.getMarket().getAddress().equals("") ? View.VISIBLE : View.GONE);
                txtMarketTitle.setSelected(true);
                // Work hours appear only when both ends exist and neither is the string "0".
                if (product.getMarket().getWork_hour() != null && product.getMarket().getWork_hour().getTo() != null && product.getMarket().getWork_hour().getFrom() != null && !product.getMarket().getWork_hour().getFrom().equals("0") && !product.getMarket().getWork_hour().getTo().equals("0")) {
                    txtTimeMarket.setText(product.getMarket().getWork_hour().getFrom() + " - " + product.getMarket().getWork_hour().getTo());
                    txtTimeMarket.setVisibility(View.VISIBLE);
                } else {
                    txtTimeMarket.setVisibility(View.GONE);
                }

                glideRequests.load(product.getMarket().getIcon())
                        .into(imgLogoMarket);
                String str = "<big><b>" + product.getMarket().getScore() + "</b></big> %";
                // A score of 0.0 shows the no-rate text. Otherwise the score is rendered large and
                // bold, followed by a percent sign.
                txtRateMarket.setText(product.getMarket().getScore() != 0.0 ? Html.fromHtml(str) : strNoRate);

                String str2 = "<big><b>" + product.getMarket().getCustomer_discount_percent() + "</b></big> %";
                // The customer discount is rendered the same way and is shown even when it is
                // zero.
                txtDiscontMarket.setText(Html.fromHtml(str2));

                if (product.getMarket().getIs_favorite() == AppConstants.BOOKMARKED) {
                    imgFavMarket.setImageResource(R.drawable.ic_favorite_select);
                } else {
                    imgFavMarket.setImageResource(R.drawable.ic_favorite);
                }


            }

        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages appear as snackbars anchored to the count view.
        SnackbarUtils.showSnackbar(activity, txtCnt, message);
    }

    @Override
    public void showError() {
        SnackbarUtils.showSnackbar(activity, txtCnt, activity.getResources().getString(R.string.serverErorr));
        if (product.getIs_bookmarked() == AppConstants.BOOKMARKED) {
            imgFav.setImageResource(R.drawable.ic_favorite_select);
            product.setIs_bookmarked(0);
        } else {
            product.setIs_bookmarked(1);
            imgFav.setImageResource(R.drawable.ic_favorite);
        }
    }

    @Override
    public void hideDetailLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        // The view setup, the first detail request and the bus subscription all start here.
        setupViews();
    }

    @Override
    public void setPresenter(ProductDetailPresenter presenter) {
        // Lets the presenter replace the instance created in readIntent.
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_product;
    }


    @Override
    public void onClick(View v) {
        // Only the toolbar menu id is handled; the same view is also bound through @OnClick to
        // onBack.
        switch (v.getId()) {

            case R.id.toolbar_menu:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void releaseResources() {
        // Stops bus events from reaching this activity after release. The null check covers a
        // release that happens before setupViews has subscribed.
        if (busDisposable != null)
            busDisposable.dispose();
    }
}
