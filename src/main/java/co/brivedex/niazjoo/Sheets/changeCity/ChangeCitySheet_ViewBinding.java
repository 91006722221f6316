/*
 * Binds ChangeCitySheet's title, city and state texts, confirm button and loading indicator to its
 * fields, and reads its two error strings from resources. The city text, state text, confirm
 * button and cancel button each get a listener that drops rapid repeat taps. These listeners call
 * the sheet's city, state, btnConfirm or btnCancel method. Each clickable view is kept so unbind
 * can detach its listener; unbind also nulls the five view fields but leaves the strings.
 */
package co.brivedex.niazjoo.Sheets.changeCity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

import com.wang.avi.AVLoadingIndicatorView;

public class ChangeCitySheet_ViewBinding implements Unbinder {
    private ChangeCitySheet target;

    private View viewCity;
    private View viewState;
    private View viewConfirm;
    private View viewCancel;

    public ChangeCitySheet_ViewBinding(final ChangeCitySheet target, View source) {
        this.target = target;

        View view;
        // The title is bound only as a field; this sheet has no click handler for it.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.inThis, "field 'txtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtCitys, "field 'txtCity' and method 'city'");
        target.txtCity = Utils.castView(view, R.id.txtCitys, "field 'txtCity'", TextView.class);
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.city();
            }
        });

        view = Utils.findRequiredView(source, R.id.txtStates, "field 'txtState' and method 'state'");
        target.txtState = Utils.castView(view, R.id.txtStates, "field 'txtState'", TextView.class);
        viewState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.state();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnConfirm();
            }
        });

        target.loading = Utils.findRequiredViewAsType(source, R.id.Loadingff, "field 'loading'", AVLoadingIndicatorView.class);

        // Cancel has no field, so the description names only the method, and unbind only removes
        // its listener.
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'btnCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCancel();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.strSelectStateError = res.getString(R.string.StateError);
        target.strSelectCityError = res.getString(R.string.CityError);
    }

    @Override
    public void unbind() {
        ChangeCitySheet target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtCity = null;
        target.txtState = null;
        target.btnConfirm = null;
        target.loading = null;

        // Listeners are removed so the views no longer call into the sheet after it is unbound.
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewState.setOnClickListener(null);
        viewState = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
