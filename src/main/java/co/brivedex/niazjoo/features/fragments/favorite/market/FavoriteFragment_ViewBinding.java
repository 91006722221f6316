package co.brivedex.niazjoo.features.fragments.favorite.market;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.c.c_2;

import co.brivedex.niazjoo.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  /**
   * Each view field is bound by id from source, and the title is read once from the view's
   * resources.
   */
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.rvFavorite = c_2.c(source, R.id.rvFavorite, "field 'rvFavorite'", RecyclerView.class);
    target.edt_search = c_2.c(source, R.id.edtSearch, "field 'edt_search'", AppCompatEditText.class);
    target.empty_view = c_2.b(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = c_2.c(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = c_2.c(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.Refresh = c_2.c(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.strTitle = res.getString(R.string.favorite);
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    // Unbinding twice throws; target is cleared before the fields so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; strTitle keeps its value.
    target.rvFavorite = null;
    target.edt_search = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_image = null;
    target.Refresh = null;
  }
}
