/*
 * Connects SubCategoryFragment to its inflated layout. The constructor assigns the seven view
 * fields, attaches click listeners for the map, sort and filter controls, and loads six strings
 * from resources. unbind reverses this by nulling the fields and listeners, and it may be called
 * only once.
 */
package co.brivedex.niazjoo.features.fragments.subCategory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

import com.glide.slider.library.SliderLayout;

public class SubCategoryFragment_ViewBinding implements Unbinder {
  private SubCategoryFragment target;

  private View txtMapView;

  private View txtSortView;

  private View txtFilterView;

  public SubCategoryFragment_ViewBinding(final SubCategoryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout and names the field in the message;
    // the typed variants also check the view's class.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.rvSubCategory = Utils.findRequiredViewAsType(source, R.id.rvSubCategory, "field 'rvSubCategory'", RecyclerView.class);
    target.layoutSlider = Utils.findRequiredViewAsType(source, R.id.layoutSlider, "field 'layoutSlider'", LinearLayout.class);
    target.loading = Utils.findRequiredView(source, R.id.progressBar, "field 'loading'");
    view = Utils.findRequiredView(source, R.id.txtMap, "method 'cvLocation'");
    txtMapView = view;
    // DebouncingOnClickListener drops repeated clicks until the first one has been handled, so a
    // quick double tap runs the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cvLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSort, "method 'sortBy'");
    txtSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sortBy();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtFilter, "method 'filterCategory'");
    txtFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filterCategory();
      }
    });
    // The strings come from the source view's context, so they follow its current locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.strAlpha = res.getString(R.string.filterByAlpha);
    target.strLocation = res.getString(R.string.filterByLocation);
    target.strSort = res.getString(R.string.sort);
    target.strCategory = res.getString(R.string.category);
    target.strSubCategoryTitle = res.getString(R.string.subCategoryTitle);
    target.strTitle = res.getString(R.string.tab3);
  }

  @Override
  public void unbind() {
    SubCategoryFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_image = null;
    target.slider = null;
    target.rvSubCategory = null;
    target.layoutSlider = null;
    target.loading = null;

    // The listener views are kept in fields so that their listeners can be removed here.
    txtMapView.setOnClickListener(null);
    txtMapView = null;
    txtSortView.setOnClickListener(null);
    txtSortView = null;
    txtFilterView.setOnClickListener(null);
    txtFilterView = null;
  }
}
