/*
 * Binds the fragment's four views and the noHeader string from the inflated layout. unbind clears
 * the view fields, after which updateEmptyView's null check skips its work.
 */
package co.brivedex.niazjoo.features.fragments.search.market;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class SearchMarketFragment_ViewBinding implements Unbinder {
  private SearchMarketFragment target;

  public SearchMarketFragment_ViewBinding(SearchMarketFragment target, View source) {
    this.target = target;

    // The findRequired calls throw IllegalStateException naming the field when an id is missing,
    // so a layout lacking any of these views fails at bind time.
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);

    Context context = source.getContext();
    target.strNoHeader = context.getResources().getString(R.string.noHeader);
  }

  @Override
  public void unbind() {
    SearchMarketFragment target = this.target;
    // A second unbind throws because target is already cleared; strNoHeader is not reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearch = null;
    target.empty_view = null;
    target.empty_image = null;
    target.empty_title1 = null;
  }
}
