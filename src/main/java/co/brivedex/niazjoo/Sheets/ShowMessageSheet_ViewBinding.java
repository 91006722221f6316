/*
 * Binds ShowMessageSheet's title and both buttons when the binding is constructed. Each button's
 * click is routed through a debouncing listener to the sheet's method of the same name. unbind
 * clears the view fields and detaches both listeners. A second unbind throws.
 */
package co.brivedex.niazjoo.Sheets;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ShowMessageSheet_ViewBinding implements Unbinder {
    private ShowMessageSheet target;

    private View viewBtnConfirm;
    private View viewBtnCancel;

    public ShowMessageSheet_ViewBinding(ShowMessageSheet target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        viewBtnConfirm = view;
        // The debouncing wrapper drops clicks that arrive right after one it has just handled, so
        // a quick double tap confirms only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnConfirm();
            }
        });

        // The same local view variable is reused. The confirm view was already stored in
        // viewBtnConfirm, so unbind can still detach it.
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'btnCancel'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCancel();
            }
        });
    }

    @Override
    public void unbind() {
        ShowMessageSheet target = this.target;
        // Nulling target first makes a repeated unbind fail instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.btnConfirm = null;
        target.btnCancel = null;

        // Removing the listeners lets the views stop calling into a sheet that is gone.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
