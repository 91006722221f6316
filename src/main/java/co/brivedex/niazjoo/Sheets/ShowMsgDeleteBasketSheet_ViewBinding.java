/*
 * Binds ShowMsgDeleteBasketSheet's title and two buttons and fills its message and button label
 * from resources when the binding is constructed. Clicks go through debouncing listeners to the
 * sheet's btnConfirm and btnCancel methods. unbind releases the views and listeners, but keeps the
 * strings. A second unbind throws.
 */
package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ShowMsgDeleteBasketSheet_ViewBinding implements Unbinder {
    private ShowMsgDeleteBasketSheet target;

    private View viewBtnConfirm;
    private View viewBtnCancel;

    public ShowMsgDeleteBasketSheet_ViewBinding(ShowMsgDeleteBasketSheet target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        viewBtnConfirm = view;
        // The debouncing wrapper drops clicks that arrive right after one it has just handled, so
        // a quick double tap triggers the delete once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnConfirm();
            }
        });

        // The view variable is reused for the cancel button. The confirm view is already kept in
        // viewBtnConfirm for unbind.
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'btnCancel'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCancel();
            }
        });
        // Strings are resolved through the inflated view's context.
        Context context = source.getContext();
        Resources res = context.getResources();

        // Both strings are ready before onViewReady copies them into the title and confirm button.
        target.strMsg = res.getString(R.string.deleteProductItemMsg);
        target.strConfirmButton = res.getString(R.string.deleteBasket);
    }

    @Override
    public void unbind() {
        ShowMsgDeleteBasketSheet target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.btnConfirm = null;
        target.btnCancel = null;

        // Detaching the listeners keeps clicks from reaching a sheet that has been unbound.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
