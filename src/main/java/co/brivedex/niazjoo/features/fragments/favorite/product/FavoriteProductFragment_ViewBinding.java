/*
 * Fills the fragment's view fields and title string from an inflated root view, and clears the
 * view fields again on unbind. Each lookup uses the required-view helpers, which throw with the
 * quoted field name when an id is missing or has the wrong type.
 */
package co.brivedex.niazjoo.features.fragments.favorite.product;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.brivedex.niazjoo.R;

public class FavoriteProductFragment_ViewBinding implements Unbinder {
  private FavoriteProductFragment target;

  public FavoriteProductFragment_ViewBinding(FavoriteProductFragment target, View source) {
    this.target = target;

    target.rvFavorite = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvFavorite, "field 'rvFavorite'", RecyclerView.class);
    target.edt_search = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edt_search'", AppCompatEditText.class);
    target.empty_view = butterknife.internal.Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.Refresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);

    // The title is read through the source view's context; unbind clears only the view fields and
    // leaves strTitle as it is.
    Context context = source.getContext();
    target.strTitle = context.getResources().getString(R.string.favoriteProduct);
  }

  @Override
  public void unbind() {
    FavoriteProductFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavorite = null;
    target.edt_search = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_image = null;
    target.Refresh = null;
  }
}
