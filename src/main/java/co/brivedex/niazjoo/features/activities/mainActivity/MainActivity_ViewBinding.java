/*
 * Binds MainActivity's views and strings from a root view. The constructor finds each required
 * view by id and casts it into the activity's field. It wires the back and search icons to
 * onbackClick and imgSearch through debouncing click listeners, then reads six strings from the
 * view's resources. unbind undoes the view side, nulling the view fields and click listeners, and
 * may run only once.
 */
package co.brivedex.niazjoo.features.activities.mainActivity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View backView;

  private View searchView;

  /**
   * findRequiredView and castView throw when an id is missing or has the wrong view type, so a
   * layout lacking any of these views fails here rather than later.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'imgBack' and method 'onbackClick'");
    target.imgBack = Utils.castView(view, R.id.toolbar_menu, "field 'imgBack'", ImageView.class);
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'imgSearch'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    this.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgSearch();
      }
    });
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtToolbar'", TextView.class);
    target.toolbarLayout = Utils.findRequiredView(source, R.id.include, "field 'toolbarLayout'");

    // Strings are read from the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.double_backpress = res.getString(R.string.double_backpres);
    target.strAppName = res.getString(R.string.app_name);
    target.strNoHeader = res.getString(R.string.noHeader);
    target.strBasket = res.getString(R.string.basket);
    target.strShopCategory = res.getString(R.string.tab2);
    target.strServicesCategory = res.getString(R.string.tab3);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views and listeners are cleared; the string fields keep their values.
    target.imgBack = null;
    target.imgSearch = null;

    target.txtToolbar = null;
    target.toolbarLayout = null;

    this.backView.setOnClickListener(null);
    this.backView = null;
    this.searchView.setOnClickListener(null);
    this.searchView = null;
  }
}
