/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id inside
 * source, checks its type, stores it in the matching package-private fragment field, and reads the
 * app name string. unbind reverses this by nulling every view field and dropping the target, so
 * each binding can be unbound once. Field names and types here must stay in step with the
 * @BindView fields of HomeFragment, because they are assigned directly.
 */
package co.brivedex.niazjoo.features.fragments.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.brivedex.niazjoo.R;

import com.glide.slider.library.SliderLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view has a
    // different type. The quoted field name is the label used in that error.
    target.slider = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.Refresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.rvAppSug = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvAppSug, "field 'rvAppSug'", RecyclerView.class);
    target.rvBigSaleShops = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvBigSaleShops, "field 'rvBigSaleShops'", RecyclerView.class);
    target.rvNewShops = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvNewShops, "field 'rvNewShops'", RecyclerView.class);
    target.rvNewSell = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvNewSell, "field 'rvNewSell'", RecyclerView.class);
    target.rvTopSell = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvTopSell, "field 'rvTopSell'", RecyclerView.class);
    target.rvSpecialSell = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvSpecialSell, "field 'rvSpecialSell'", RecyclerView.class);
    target.layoutTopSell = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_topsell, "field 'layoutTopSell'", ConstraintLayout.class);
    target.layoutNewSell = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutNewSell, "field 'layoutNewSell'", ConstraintLayout.class);
    target.layoutSpecial = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutSpecial, "field 'layoutSpecial'", ConstraintLayout.class);
    target.layoutSlider = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutSlider, "field 'layoutSlider'", ConstraintLayout.class);
    target.layoutAppSug = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutAppSug, "field 'layoutAppSug'", ConstraintLayout.class);
    target.layoutBigSale = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutBigSaleShops, "field 'layoutBigSale'", ConstraintLayout.class);
    target.layoutNewShop = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutNewShops, "field 'layoutNewShop'", ConstraintLayout.class);
    target.layoutParent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", NestedScrollView.class);
    // The string comes from the resources of source's context rather than from a view, and unbind
    // does not clear it.
    target.strTitle = source.getContext().getResources().getString(R.string.app_name);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Because target is cleared before the fields, a second unbind throws here instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so callbacks that use them, such as
    // showProgress or showSliders, cannot safely run afterwards.
    target.slider = null;
    target.Refresh = null;
    target.rvAppSug = null;
    target.rvBigSaleShops = null;
    target.rvNewShops = null;
    target.rvNewSell = null;
    target.rvTopSell = null;
    target.rvSpecialSell = null;
    target.layoutTopSell = null;
    target.layoutNewSell = null;
    target.layoutSpecial = null;
    target.layoutSlider = null;
    target.layoutAppSug = null;
    target.layoutBigSale = null;
    target.layoutNewShop = null;
    target.layoutParent = null;
  }
}
