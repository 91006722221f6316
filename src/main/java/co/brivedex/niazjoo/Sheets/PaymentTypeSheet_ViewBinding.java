/*
 * Binds PaymentTypeSheet's layout to its fields when the binding is constructed. The title view is
 * both the txtTitle field and the click target that calls inThis. The recycler is looked up by id,
 * and each bound string field is read from resources once. unbind detaches the views and the click
 * listener but leaves the string fields in place.
 */
package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class PaymentTypeSheet_ViewBinding implements Unbinder {
    private PaymentTypeSheet target;

    private View viewInThis;

    public PaymentTypeSheet_ViewBinding(PaymentTypeSheet target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.inThis, "field 'txtTitle' and method 'inThis'");
        target.txtTitle = Utils.castView(view, R.id.inThis, "field 'txtTitle'", TextView.class);
        viewInThis = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive right after one it
        // has just handled, so rapid taps trigger a single scroll.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inThis();
            }
        });

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.strTitle = res.getString(R.string.selectPayment);
        target.strCash = res.getString(R.string.cashPayment);
        target.strOnline = res.getString(R.string.onlinePayment);
        target.strWallet = res.getString(R.string.walletPayment);
        target.strCredit = res.getString(R.string.payByCredit);

        target.strOnlineDesc = res.getString(R.string.onlinePaymentDesc);
        target.strCashDesc = res.getString(R.string.cashPaymentDesc);
        // These are the unformatted templates. setupList may replace the wallet and credit values
        // with amount-formatted text.
        target.strWalletDesc = res.getString(R.string.walletPaymentDesc);
        target.strCreditDesc = res.getString(R.string.creditPaymentDesc);
    }

    @Override
    public void unbind() {
        PaymentTypeSheet target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only views are released. String fields keep their values.
        target.txtTitle = null;
        target.recycler = null;

        viewInThis.setOnClickListener(null);
        viewInThis = null;
    }
}
