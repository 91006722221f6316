/*
 * Binds ShopsAroundMapActivity's map view, search box, shop list, toolbar title and back button by
 * id, wires the back button's click to backPress through a debouncing listener, and loads the
 * screen title string. unbind clears the view fields and the click listener; strTitle keeps its
 * value.
 */
package co.brivedex.niazjoo.features.activities.shopAround;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

import com.google.android.gms.maps.MapView;

public class ShopsAroundMapActivity_ViewBinding implements Unbinder {
  private ShopsAroundMapActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View toolbarMenuView;

  public ShopsAroundMapActivity_ViewBinding(final ShopsAroundMapActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edttSearch, "field 'edtSearch'", EditText.class);
    target.rvShops = Utils.findRequiredViewAsType(source, R.id.rvShops, "field 'rvShops'", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    View view;
    // The toolbar_menu view serves as both the imgBack field and the click target; the lookup
    // throws with this description if the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'imgBack' and method 'backPress'");
    target.imgBack = Utils.castView(view, R.id.toolbar_menu, "field 'imgBack'", ImageView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });

    Resources res = source.getContext().getResources();
    target.strTitle = res.getString(R.string.aroundMe);
  }

  @Override
  public void unbind() {
    ShopsAroundMapActivity target = this.target;
    // target is the bound flag; it is cleared before the fields so a repeated call throws
    // IllegalStateException at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.edtSearch = null;
    target.rvShops = null;
    target.toolbar_title = null;
    target.imgBack = null;

    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
