/*
 * Ties PaymentActivity to its inflated layout through ButterKnife. The constructor finds each
 * required view by id, assigns it to the matching activity field, attaches debounced click
 * listeners that call the activity's handler methods, and loads the string resources into the
 * activity's string fields. unbind reverses this by clearing the fields and removing the
 * listeners, and it may run only once. Views that carry listeners are also kept in private fields
 * so unbind can detach them after the activity fields are cleared.
 */
package co.brivedex.niazjoo.features.activities.payment;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null so a second call fails.
     */
    private PaymentActivity target;

    /**
     * Views that carry click listeners, kept so unbind can remove them.
     */
    private View viewImgShow;
    private View viewLayoutPayment;
    private View viewAddressLayout;
    private View viewToolbarMenu;
    private View viewAddNewAddress;
    private View viewLayoutAddCredit;
    private View viewTimeLayout;

    /**
     * findRequiredView throws when an id is missing from the layout, and the description string
     * names the field or method involved.
     */
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", NestedScrollView.class);
        target.txtWalletPrice = Utils.findRequiredViewAsType(source, R.id.txtWalletPrice, "field 'txtWalletPrice'", TextView.class);
        // imgShow and addressLayout both call showAddressList, so either view toggles the address
        // list.
        view = Utils.findRequiredView(source, R.id.imgShow, "field 'imgShow' and method 'showAddressList'");
        target.imgShow = Utils.castView(view, R.id.imgShow, "field 'imgShow'", ImageView.class);
        viewImgShow = view;
        // The debouncing listener ignores rapid repeat clicks, so one quick double tap runs a
        // handler such as credit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAddressList();
            }
        });
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);
        // layoutPayment leads to credit, which opens the payment type sheet.
        view = Utils.findRequiredView(source, R.id.layoutPayment, "field 'layoutPayment' and method 'credit'");
        target.layoutPayment = Utils.castView(view, R.id.layoutPayment, "field 'layoutPayment'", RelativeLayout.class);
        viewLayoutPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.credit();
            }
        });
        target.txtTitlePaymentType = Utils.findRequiredViewAsType(source, R.id.txtTitlePaymentType, "field 'txtTitlePaymentType'", TextView.class);
        target.txtPaymentDesc = Utils.findRequiredViewAsType(source, R.id.txtTitlePaymentDesc, "field 'txtPaymentDesc'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.edtDec = Utils.findRequiredViewAsType(source, R.id.edtDec, "field 'edtDec'", EditText.class);
        target.txtPost = Utils.findRequiredViewAsType(source, R.id.txtPost, "field 'txtPost'", TextView.class);
        target.layoutPostPrice = Utils.findRequiredViewAsType(source, R.id.layoutPostPrice, "field 'layoutPostPrice'", LinearLayout.class);
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'showAddressList'");
        target.addressLayout = Utils.castView(view, R.id.addressLayout, "field 'addressLayout'", ConstraintLayout.class);
        viewAddressLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAddressList();
            }
        });
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.txtTimeDesc = Utils.findRequiredViewAsType(source, R.id.txtTimeDesc, "field 'txtTimeDesc'", TextView.class);
        // toolbar_menu, txtAddNewAddress, layoutAddCredit and timeLayout only get listeners; the
        // activity keeps no fields for them.
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'backPress'");
        viewToolbarMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPress();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtAddNewAddress, "method 'addNewAddress'");
        viewAddNewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNewAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutAddCredit, "method 'layoutAddCredit'");
        viewLayoutAddCredit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutAddCredit();
            }
        });
        view = Utils.findRequiredView(source, R.id.timeLayout, "method 'timeLayout'");
        viewTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.timeLayout();
            }
        });

        // Strings come from the resources of the source view's context; strSendOrderMsg is later
        // replaced by the activity once a payment type is chosen.
        Resources res = source.getContext().getResources();
        target.strNoCredit = res.getString(R.string.noCredit);
        target.strHaveCredit = res.getString(R.string.haveCredit);
        target.strAddAddressFirst = res.getString(R.string.addAddressFirst);
        target.strSendOrderMsg = res.getString(R.string.regOrderMsg);
        target.strSendOrderButtonText = res.getString(R.string.regOrder);
        target.strFastTimeDelivery = res.getString(R.string.fastTimeDelivery);
        target.strCash = res.getString(R.string.cashPayment);
        target.strOnline = res.getString(R.string.onlinePayment);
        target.strWallet = res.getString(R.string.walletPayment);
        target.strCredit = res.getString(R.string.payByCredit);
        target.strTitle = res.getString(R.string.payment);
    }

    /**
     * Clears target before anything else so a repeated call hits the check and throws.
     */
    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, activity code that runs afterwards, such as the bus handler's
        // checks on txtTime and txtTitlePaymentType, sees null views.
        target.layoutParent = null;
        target.txtWalletPrice = null;
        target.imgShow = null;
        target.txtAddress = null;
        target.layoutAddress = null;
        target.layoutPayment = null;
        target.txtTitlePaymentType = null;
        target.txtPaymentDesc = null;
        target.txtTitle = null;
        target.txtPrice = null;
        target.txtPercent = null;
        target.Refresh = null;
        target.txtTotalPrice = null;
        target.txtDate = null;
        target.edtDec = null;
        target.txtPost = null;
        target.layoutPostPrice = null;
        target.rvAddress = null;
        target.addressLayout = null;
        target.txtTime = null;
        target.txtTimeDesc = null;

        // Listeners are removed through the saved views because the activity fields are already
        // null.
        viewImgShow.setOnClickListener(null);
        viewImgShow = null;
        viewLayoutPayment.setOnClickListener(null);
        viewLayoutPayment = null;
        viewAddressLayout.setOnClickListener(null);
        viewAddressLayout = null;
        viewToolbarMenu.setOnClickListener(null);
        viewToolbarMenu = null;
        viewAddNewAddress.setOnClickListener(null);
        viewAddNewAddress = null;
        viewLayoutAddCredit.setOnClickListener(null);
        viewLayoutAddCredit = null;
        viewTimeLayout.setOnClickListener(null);
        viewTimeLayout = null;
    }
}
