/*
 * Wires NewAddressActivity's fields and click handlers to views under a given layout root, then
 * fills its color and string fields from resources. The constructor does every lookup at once, so
 * each listed id must exist in the layout with the expected type. unbind reverses the work by
 * nulling the target's view fields and detaching each listener. The private view fields exist so
 * unbind can still reach the views after the target's own fields are cleared.
 */
package co.brivedex.niazjoo.features.activities.address.edit;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

import com.google.android.gms.maps.MapView;

public class NewAddressActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check there turns a second unbind into an IllegalStateException.
     */
    private NewAddressActivity target;

    /**
     * These are held so unbind can remove the click listeners attached in the constructor.
     */
    private View cityView;
    private View stateView;
    private View menuView;
    private View centerMarkerView;
    private View myLocationView;
    private View nextLayoutView;
    private View nextButtonView;

    public NewAddressActivity_ViewBinding(NewAddressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view is the wrong class, so a layout change breaks binding here rather than later.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);

        // txtCity is both a field and a click target, so the raw view is looked up once, cast for
        // the field, and kept for listener removal.
        View txtCityView = Utils.findRequiredView(source, R.id.txtCity, "field 'txtCity' and method 'city'");
        target.txtCity = Utils.castView(txtCityView, R.id.txtCity, "field 'txtCity'", TextView.class);
        cityView = txtCityView;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a
        // double tap calls city only once.
        txtCityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.city();
            }
        });

        View txtStateView = Utils.findRequiredView(source, R.id.txtState, "field 'txtState' and method 'state'");
        target.txtState = Utils.castView(txtStateView, R.id.txtState, "field 'txtState'", TextView.class);
        stateView = txtStateView;
        txtStateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.state();
            }
        });

        menuView = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'backPress'");
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPress();
            }
        });

        centerMarkerView = Utils.findRequiredView(source, R.id.center_marker, "method 'myCenterLocation'");
        centerMarkerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myCenterLocation();
            }
        });

        myLocationView = Utils.findRequiredView(source, R.id.img_mylocation, "method 'myLocation'");
        myLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myLocation();
            }
        });

        // layoutNext and btn both route to the same layoutNext handler, so tapping either one runs
        // the same action.
        nextLayoutView = Utils.findRequiredView(source, R.id.layoutNext, "method 'layoutNext'");
        nextLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutNext();
            }
        });

        nextButtonView = Utils.findRequiredView(source, R.id.btn, "method 'layoutNext'");
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutNext();
            }
        });

        // The color and strings are resolved once here from the source view's context and stored
        // as plain values on the target.
        Context context = source.getContext();
        Resources resources = context.getResources();

        target.blackColor = ContextCompat.getColor(context, R.color.black);
        target.addressAdd = resources.getString(R.string.addressAdd);
        target.error_field_required = resources.getString(R.string.error_field_required);
        target.StateError = resources.getString(R.string.StateError);
        target.CityError = resources.getString(R.string.CityError);
    }

    @Override
    public void unbind() {
        // target is copied and the field cleared before the rest of the work, so a second call
        // fails fast on the null check.
        NewAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.edtAddress = null;
        target.edtPhone = null;
        target.layout_loading = null;
        target.mMapView = null;
        target.txtCity = null;
        target.txtState = null;

        // Removing each listener stops the views from holding the anonymous listeners that call
        // into the target.
        cityView.setOnClickListener(null);
        cityView = null;
        stateView.setOnClickListener(null);
        stateView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        centerMarkerView.setOnClickListener(null);
        centerMarkerView = null;
        myLocationView.setOnClickListener(null);
        myLocationView = null;
        nextLayoutView.setOnClickListener(null);
        nextLayoutView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
