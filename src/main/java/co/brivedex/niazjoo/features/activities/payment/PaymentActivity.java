/*
 * Runs the checkout screen for a cart passed in the intent. It shows the cart's prices, the wallet
 * balance and the market's addresses, and sends the order through the presenter. Results come back
 * through PaymentView callbacks, while the delivery time and payment type chosen in bottom sheets
 * arrive as events on the app-wide Rx bus. A PaymentItem event leads to validateCart and then
 * confirmPayment, which opens either the confirmation sheet or the wallet charge sheet. onConfirm
 * sends the order, asking for a bank first for type 49, and showOrderCreated then requests bank
 * payment or clears the local cart and leaves.
 */
package co.brivedex.niazjoo.features.activities.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.AddressBase;
import co.brivedex.niazjoo.Models.BaseModel.BankPaymentRequest;
import co.brivedex.niazjoo.Models.BaseModel.CartBase;
import co.brivedex.niazjoo.Models.BaseModel.CartItem2;
import co.brivedex.niazjoo.Models.BaseModel.DeliveryTime;
import co.brivedex.niazjoo.Models.BaseModel.PaymentItem;
import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.Models.order.OrderRequest;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.PaymentTypeSheet;
import co.brivedex.niazjoo.Sheets.ShowMessageSheet;
import co.brivedex.niazjoo.Sheets.TimeListSheet;
import co.brivedex.niazjoo.Sheets.selectBank.SelectBankSheet;
import co.brivedex.niazjoo.Sheets.walletCharge.WalletChargeSheet;
import co.brivedex.niazjoo.adapter.PaymentAddressAdapter;
import co.brivedex.niazjoo.data.menu.AppMenu;
import co.brivedex.niazjoo.data.menu.CartUpdateEvent;
import co.brivedex.niazjoo.data.payment.PaymentResponse;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.activities.address.edit.NewAddressActivity;
import co.brivedex.niazjoo.features.activities.order.detail.OrderDetailActivity;
import co.brivedex.niazjoo.features.activities.order.list.OrderListParentActivity;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class PaymentActivity extends BaseActivity implements PaymentView, SwipeRefreshLayout.OnRefreshListener, PaymentAddressAdapter.AddressCallback, ShowMessageSheet.ConfirmListener, SelectBankSheet.BankSelectListener {

    /**
     * Package-private so PaymentActivityInjector can assign it; readIntent passes it to
     * PaymentApiDataSource when it builds the presenter.
     */
    ApiInterface apiInterface;

    /**
     * Room database whose cartDao supplies the order lines and is emptied once an order is
     * created.
     */
    AppDatabase database;
    RequestManager requestManager;
    /**
     * Supplies the currency text appended after every formatted price on this screen.
     */
    CurrencyProvider currencyProvider;

    @BindView(R.id.layoutParent)
    NestedScrollView layoutParent;
    @BindView(R.id.txtWalletPrice)
    TextView txtWalletPrice;
    @BindView(R.id.imgShow)
    ImageView imgShow;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.layoutAddress)
    RelativeLayout layoutAddress;
    @BindView(R.id.layoutPayment)
    RelativeLayout layoutPayment;
    @BindView(R.id.txtTitlePaymentType)
    TextView txtTitlePaymentType;
    @BindView(R.id.txtTitlePaymentDesc)
    TextView txtPaymentDesc;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtPercent)
    TextView txtPercent;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.txtTotalPrice)
    TextView txtTotalPrice;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.edtDec)
    EditText edtDec;
    @BindView(R.id.txtPost)
    TextView txtPost;
    @BindView(R.id.layoutPostPrice)
    LinearLayout layoutPostPrice;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.addressLayout)
    ConstraintLayout addressLayout;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.txtTimeDesc)
    TextView txtTimeDesc;


    @BindString(R.string.noCredit)
    String strNoCredit;
    @BindString(R.string.haveCredit)
    String strHaveCredit;
    @BindString(R.string.addAddressFirst)
    String strAddAddressFirst;
    /**
     * Starts as the raw template and is overwritten with the filled-in price and payment type each
     * time a PaymentItem event arrives.
     */
    @BindString(R.string.regOrderMsg)
    String strSendOrderMsg;
    @BindString(R.string.regOrder)
    String strSendOrderButtonText;
    @BindString(R.string.fastTimeDelivery)
    String strFastTimeDelivery;
    @BindString(R.string.cashPayment)
    String strCash;
    @BindString(R.string.onlinePayment)
    String strOnline;
    @BindString(R.string.walletPayment)
    String strWallet;
    @BindString(R.string.payByCredit)
    String strCredit;
    @BindString(R.string.payment)
    String strTitle;


    private PaymentActivity activity;
    /**
     * Unwrapped from the "list" extra and null without it; prices, validation and order sending
     * read it without a null check.
     */
    private CartBase cart;
    /**
     * Credit from the app menu response, 0 until showAppMenu runs, so wallet and credit payments
     * fail the balance check before that.
     */
    private int walletBalance;
    private PaymentPresenter presenter;
    private PaymentAddressAdapter addressAdapter;
    /**
     * Kept in step with the arrow icon and layoutAddress visibility by showAddressList,
     * validateCart and credit.
     */
    private boolean addressListVisible = false;
    /**
     * Replaced by showAddresses; findSelectedAddress scans it and onEditAddress indexes into it.
     */
    private List<AddressBase> addresses = new ArrayList<>();
    /**
     * Refilled from Room in validateCart and sent as the order lines by onConfirm and submitOrder.
     */
    private List<CartItem2> cartItems = new ArrayList<>();
    /**
     * Cleared by showPrices when the market has no delivery, which lifts the address requirement.
     */
    private boolean hasDelivery = true;
    /**
     * Only findSelectedAddress writes it, and only to true.
     */
    private boolean addressSelected = false;
    /**
     * Text of the last DeliveryTime event; preselects the time sheet and goes into the order
     * request.
     */
    private String deliveryTime = "";
    /**
     * Stays 0 until findSelectedAddress finds a selected address.
     */
    private int selectedAddressId;
    // Delivery cost of the chosen address; the wallet has to cover it with the cart.
    private int deliveryCost;
    /**
     * Code from the last PaymentItem event, 0 until one arrives.
     */
    private int paymentType;
    private String paymentTitle = "";
    /**
     * Bank choice from submitOrder, sent in the BankPaymentRequest for type 49 orders.
     */
    private String orderNote = "";
    /**
     * Single bus subscription, disposed in releaseResources.
     */
    private Disposable busEvents;


    /**
     * Opens the time sheet with the current choice; the picked time returns as a DeliveryTime bus
     * event.
     */
    @OnClick(R.id.timeLayout)
    void timeLayout() {


        TimeListSheet timeListSheet = TimeListSheet.newInstance(deliveryTime);
        AppUtils.showSheet(activity, timeListSheet);

    }


    @OnClick(R.id.toolbar_menu)
    void backPress() {
        onBackPressed();
    }

    /**
     * Injection runs before the presenter is built because the data source takes apiInterface as
     * it stands at that moment.
     */
    @Override
    public void readIntent() {
        activity = this;
        ((App) getApplication()).getComponent().injectPaymentActivity(PaymentActivity.this);
        presenter = new PaymentPresenterImpl(this, PaymentApiDataSource.getInstance(apiInterface));
        // Without the "list" extra the cart stays null.
        if (getIntent().getParcelableExtra("list") != null)
            cart = Parcels.unwrap(getIntent().getParcelableExtra("list"));
    }

    @Override
    public void hideProgress() {
        Refresh.setRefreshing(false);
        SnackbarUtils.showSnackbar(activity, txtDate, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void setPresenter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Stops presenter work and the bus subscription so no event reaches this activity after it
     * ends.
     */
    @Override
    public void releaseResources() {
        presenter.onFinish();
        busEvents.dispose();
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(activity, txtDate, message);
    }


    @Override
    public void showProgress() {
        Refresh.setRefreshing(false);
        layoutParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        Refresh.setRefreshing(true);
        layoutParent.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        setupView();
    }


    @OnClick({R.id.txtAddNewAddress})
    void addNewAddress() {
        ActivityNavigator.startActivityWithTransition(activity, NewAddressActivity.class, false);
    }

    /**
     * Also reached from confirmPayment when the balance falls short, so the charge sheet is
     * prefilled with the missing amount.
     */
    @OnClick(R.id.layoutAddCredit)
    void layoutAddCredit() {
        // Amount still missing from the wallet, never negative. Payable "1200" and delivery 300 with
        // balance 500 give 1000; with balance 1500 it gives 0. Math.round turns it into a whole-number
        // string. getPayable must parse as a number or this throws.
        double remain = Double.parseDouble(cart.getPayable()) + deliveryCost > walletBalance ? Double.parseDouble(cart.getPayable()) + deliveryCost - walletBalance : 0;
        WalletChargeSheet sheet = WalletChargeSheet.newInstance(String.valueOf(Math.round(remain)));
        AppUtils.showSheet(activity, sheet);

    }

    /**
     * Bound to both the arrow and the address header; each tap flips the list between shown and
     * hidden.
     */
    @OnClick({R.id.imgShow, R.id.addressLayout})
    void showAddressList() {

        if (!addressListVisible) {
            addressListVisible = true;
            imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
            layoutAddress.setVisibility(View.VISIBLE);
        } else {
            addressListVisible = false;
            imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
            layoutAddress.setVisibility(View.GONE);
        }

    }

    /**
     * Depends on the cart, presenter and injected fields that readIntent prepares.
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void setupView() {

        txtTitle.setText(strTitle);
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        Refresh.setOnRefreshListener(this);
        addressAdapter = new PaymentAddressAdapter(activity);
        addressAdapter.setCallback(this);
        rvAddress.setAdapter(addressAdapter);
        // Fetches the wallet balance, which showAppMenu stores in walletBalance.
        presenter.loadAppMenu();
        // Addresses are requested only when the cart names a market.
        if (cart.getMarket() != null)
            presenter.loadAddresses(cart.getMarket().getId());


        // One bus subscription handles three kinds of event: a DeliveryTime is shown as the delivery
        // time, a PaymentItem sets the payment type and starts validation, and a CartUpdateEvent
        // may reload the addresses.
        busEvents = App.getRxBus().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {

            if (o instanceof DeliveryTime) {
                // Null checks let events arriving after the views are unbound pass without effect.
                if (txtTime != null && txtTimeDesc != null) {
                    txtTime.setText("" + o);
                    this.deliveryTime = "" + o;
                    // The extra hint appears only when the chosen time equals the fast delivery
                    // text.
                    txtTimeDesc.setVisibility(("" + o).equals(strFastTimeDelivery) ? View.VISIBLE : View.GONE);
                }

            }
            if (o instanceof PaymentItem) {
                if (txtTitlePaymentType != null) {
                    PaymentItem paymentItem = ((PaymentItem) o);
                    paymentTitle = paymentItem.getTitle();
                    paymentType = paymentItem.getType();
                    // The message total is payable plus deliveryCost, so it matches the amount
                    // confirmPayment checks against the wallet.
                    final String purchasePrice = "<big><b>" + AppUtils.formatPrice(String.valueOf(Double.parseDouble(cart.getPayable()) + deliveryCost)) + " " + currencyProvider.getCurrency() + "</b></big>";
                    // An unrecognised type code leaves this empty, so the message shows no payment
                    // type.
                    String purchaseType = "";

                    // payment type codes: 48 cash, 49 online, 50 wallet, 113 credit
                    switch (paymentType) {
                        case 48:
                            purchaseType = "<big><b>" + strCash + "</b></big>";
                            break;
                        case 49:
                            purchaseType = "<big><b>" + strOnline + "</b></big>";
                            break;
                        case 50:
                            purchaseType = "<big><b>" + strWallet + "</b></big>";
                            break;
                        case 113:
                            purchaseType = "<big><b>" + strCredit + "</b></big>";
                            break;
                    }
                    strSendOrderMsg = getResources().getString(R.string.regOrderMsg, purchasePrice, purchaseType);


                    // Validation is posted to run 50 ms later on the main thread instead of inside
                    // the bus callback.
                    new Handler().postDelayed(() -> validateCart(), 50);


                }
            }
            // Reloads only when the event asks for it and the presenter, cart, market and adapter
            // all exist.
            if (o instanceof CartUpdateEvent)
                if (((CartUpdateEvent) o).shouldReload()) {
                    if (presenter != null && cart != null && cart.getMarket() != null && addressAdapter != null) {
                        presenter.loadAddresses(cart.getMarket().getId());
                    }
                }
        });
        // Prices are drawn once here; onAddressSelected later redraws the total with the delivery
        // cost.
        showPrices();
    }

    /**
     * Refreshes the order lines, then, for markets with delivery, stops and expands the address
     * list until an address is selected; otherwise it moves on to confirmPayment.
     */
    private void validateCart() {
        cartItems.clear();
        // Takes the rows stored at this moment, so the order carries the cart as it is when the
        // payment type is chosen.
        cartItems = database.getDatabase(App.getContext()).cartDao().getAll();


        if (hasDelivery) {
            findSelectedAddress();
            if (!addressSelected) {
                SnackbarUtils.showSnackbar(activity, txtDate, strAddAddressFirst);
                if (!addressListVisible) {
                    addressListVisible = true;
                    imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                    layoutAddress.setVisibility(View.VISIBLE);
                }
                return;
            }
        }


        confirmPayment();
    }

    /**
     * A type 49 order is paid through the bank before the cart is touched. Every other type, and a
     * type 49 answer without its order, clears the cart, shows the new item count on the basket
     * badge and leaves this screen.
     */
    @Override
    public void showOrderCreated(OrderCreate orderCreate) {
        if (paymentType == 49 && orderCreate.getResults().getOrder() != null) {
            presenter.payOrder(orderCreate.getResults().getOrder().getId(), new BankPaymentRequest(paymentType, orderNote));
        } else {
            // Counting after the delete gives the basket badge its new value.
            database.getDatabase(App.getContext()).cartDao().deleteAll();
            App.getCartCounter().update("" + database.getDatabase(App.getContext()).cartDao().getAll().size());
            Toast.makeText(activity, "" + orderCreate.getUser_message(), Toast.LENGTH_SHORT).show();

            // Opens the new order's detail when the response includes it, otherwise the order
            // list.
            if (orderCreate.getResults().getOrder() != null) {
                ActivityNavigator.startActivityWithIntAndString(activity, OrderDetailActivity.class, true, orderCreate.getResults().getOrder().getId(), "");
            } else {
                ActivityNavigator.startActivityWithTransition(activity, OrderListParentActivity.class, true);

            }
        }
    }

    /**
     * Opens the bank page returned by payOrder; with no URL nothing happens.
     */
    @Override
    public void showPaymentSuccess(PaymentResponse paymentResponse) {
        if (paymentResponse.getResults().getUrl() != null) {
            AppUtils.openUrl(activity, paymentResponse.getResults().getUrl());
        }
    }

    /**
     * Takes the first entry flagged selected; when none is flagged, selectedAddressId and
     * addressSelected keep their earlier values.
     */
    private void findSelectedAddress() {


        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).isSelected()) {
                    selectedAddressId = addresses.get(i).getId();
                    addressSelected = true;
                    break;
                }
            }
        }


    }


    /**
     * Opens the payment type sheet once an address is chosen where delivery applies; the pick
     * comes back as a PaymentItem event, which starts validateCart.
     */
    @OnClick(R.id.layoutPayment)
    void credit() {
        // Runs before the delivery check, so selectedAddressId is refreshed even for markets
        // without delivery.
        findSelectedAddress();
        if (hasDelivery) {
            if (!addressSelected) {
                SnackbarUtils.showSnackbar(activity, txtDate, strAddAddressFirst);
                if (!addressListVisible) {
                    addressListVisible = true;
                    imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                    layoutAddress.setVisibility(View.VISIBLE);
                }
                return;
            }
        }

        paymentTitle = "";
        // The sheet is built from the market, so nothing opens without one.
        if (cart.getMarket() == null) {
            return;
        }
        PaymentTypeSheet sheet = PaymentTypeSheet.newInstance(paymentTitle, walletBalance, cart.getMarket());
        AppUtils.showSheet(activity, sheet);
    }

    /**
     * Last step of validateCart; the confirmation sheet reports acceptance through onConfirm.
     */
    private void confirmPayment() {


        // Cash and online skip the balance check. Wallet and credit need walletBalance to be at
        // least the payable amount with the delivery; otherwise the charge sheet opens for the difference.
        if (paymentType == 49 || paymentType == 48 || walletBalance >= Double.parseDouble(cart.getPayable()) + deliveryCost) {
            ShowMessageSheet showMessageSheet = ShowMessageSheet.newInstance(strSendOrderMsg, strSendOrderButtonText, this);
            AppUtils.showSheet(activity, showMessageSheet);


        } else {
            layoutAddCredit();
        }


    }


    /**
     * Pull to refresh reloads only the wallet balance, not the addresses.
     */
    @Override
    public void onRefresh() {
        presenter.loadAppMenu();
    }

    /**
     * Fills the date and the payable, full price and discount rows, and hides the address section
     * for markets without delivery.
     */
    @SuppressLint("SetTextI18n")
    private void showPrices() {

        txtDate.setText(cart.getDate() != null ? ("" + cart.getDate()) : " - ");

        // A have_delivery of 0 turns off the address requirement for the whole screen.
        if (cart.getMarket() != null && cart.getMarket().getHave_delivery() == 0) {
            addressLayout.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
            hasDelivery = false;
        }

        txtTotalPrice.setText(AppUtils.formatPrice(String.valueOf(cart.getPayable())) + " " + currencyProvider.getCurrency());
        txtPrice.setText(AppUtils.formatPrice(String.valueOf(cart.getTotal_price())) + " " + currencyProvider.getCurrency());
        txtPercent.setText(AppUtils.formatPrice(String.valueOf(cart.getTotal_discount())) + " " + currencyProvider.getCurrency());
    }

    /**
     * The position indexes the stored addresses list, which showAddresses also gives to the
     * adapter.
     */
    @Override
    public void onEditAddress(int position) {

        ActivityNavigator.startActivityWithAddress(activity, NewAddressActivity.class, false, addresses.get(position));

    }

    /**
     * Type 49 first opens the bank sheet, which answers through submitOrder; other types send the
     * order at once with the note text, market, address, type and delivery time.
     */
    @Override
    public void onConfirm() {
        if (paymentType == 49) {
            SelectBankSheet selectBankSheet = new SelectBankSheet(this);
            AppUtils.showSheet(activity, selectBankSheet);
        }else {
            presenter.sendOrder(new OrderRequest(cartItems, edtDec.getText().toString(), cart.getMarket().getId(), selectedAddressId , paymentType, 71, deliveryTime));

        }
    }

    /**
     * Keeps the bank choice for the payOrder request that showOrderCreated makes once the order
     * exists.
     */
    @Override
    public void submitOrder(String bank) {
        orderNote = bank;
        presenter.sendOrder(new OrderRequest(cartItems, edtDec.getText().toString(), cart.getMarket().getId(), selectedAddressId , paymentType, 71, deliveryTime));
    }

    /**
     * Adapter callback; it sets the delivery cost used by the balance check, the charge sheet and
     * the confirmation total.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onAddressSelected(AddressBase addressBase) {


        // A cost of -1 or 0 hides the delivery row and shows payable alone. Otherwise the cost is
        // added to payable: "1200" plus 300 passes "1500.0" to formatPrice.
        deliveryCost = Math.max(addressBase.getDelivery_cost(), 0);
        if (addressBase.getDelivery_cost() != -1 && addressBase.getDelivery_cost() != 0) {
            layoutPostPrice.setVisibility(View.VISIBLE);
            txtPost.setText(AppUtils.formatPrice(String.valueOf(addressBase.getDelivery_cost())) + " " + currencyProvider.getCurrency());
            double d = Double.parseDouble(cart.getPayable()) + addressBase.getDelivery_cost();
            txtTotalPrice.setText(AppUtils.formatPrice(String.valueOf(d)) + " " + currencyProvider.getCurrency());
        } else {
            layoutPostPrice.setVisibility(View.GONE);
            txtTotalPrice.setText(AppUtils.formatPrice(String.valueOf(cart.getPayable())) + " " + currencyProvider.getCurrency());
        }

    }

    /**
     * Replaces the stored list that findSelectedAddress and onEditAddress positions refer to.
     * The address line shows the default entry, or the first one when none is the default.
     */
    @Override
    public void showAddresses(Address address) {
        // A response without results or without an address list keeps the previous list.
        if (address.getResults() != null) {
            if (address.getResults().getAddress() != null) {
                addresses = address.getResults().getAddress();
                addressAdapter.setAddresses(address.getResults().getAddress());
                // The first entry is shown first and any default entry overwrites it; with several
                // defaults the last one wins.
                if (address.getResults().getAddress().size() > 0)
                    txtAddress.setText(address.getResults().getAddress().get(0).getAddress());
                for (int n = 0; n < address.getResults().getAddress().size(); n++)
                    if (address.getResults().getAddress().get(n).getIs_default() == 1)
                        txtAddress.setText(address.getResults().getAddress().get(n).getAddress());
            }
        }
    }

    /**
     * Stores the credit that confirmPayment and layoutAddCredit compare against and shows it
     * formatted.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showAppMenu(AppMenu appMenu) {
        txtWalletPrice.setText(AppUtils.formatPrice(String.valueOf(appMenu.getResults().getCredit())) + " " + currencyProvider.getCurrency());
        walletBalance = appMenu.getResults().getCredit();

    }

}
