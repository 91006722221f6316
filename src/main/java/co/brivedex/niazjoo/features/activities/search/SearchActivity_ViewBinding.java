/*
 * Binds SearchActivity's views, click handlers and strings from a root view, then clears them
 * again. The constructor looks up each required view by id, casts it to the field's type and
 * writes it into the activity, wires the imgClear and imgBack clicks to the activity's methods
 * through debouncing listeners, and reads three strings from resources. unbind nulls the view
 * fields and detaches both click listeners; the string fields keep their values.
 */
package co.brivedex.niazjoo.features.activities.search;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.Core.customViews.RtlViewPager;
import co.brivedex.niazjoo.R;

import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View imgClearView;

  private View imgBackView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the imgClear field and its click handler; a missing id makes
    // findRequiredView throw with this description in the message.
    view = Utils.findRequiredView(source, R.id.imgClear, "field 'imgClear' and method 'imgClear'");
    target.imgClear = Utils.castView(view, R.id.imgClear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClear();
      }
    });
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edt_search'", AppCompatEditText.class);
    target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vpSearch, "field 'vpSearch'", RtlViewPager.class);
    target.tabSearch = Utils.findRequiredViewAsType(source, R.id.tabSearch, "field 'tabSearch'", TabLayout.class);
    // imgBack has no field, so this view is used only for its click listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBack();
      }
    });

    Resources res = source.getContext().getResources();
    target.strSearchByProduct = res.getString(R.string.searchByProduct);
    target.strSearchByMarket = res.getString(R.string.searchByMarket);
    target.strNoHeader = res.getString(R.string.noHeader);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound flag; clearing it first makes a second unbind throw
    // IllegalStateException at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClear = null;
    target.imgSearch = null;
    target.Loading = null;
    target.edt_search = null;
    target.vpSearch = null;
    target.tabSearch = null;

    imgClearView.setOnClickListener(null);
    imgClearView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
