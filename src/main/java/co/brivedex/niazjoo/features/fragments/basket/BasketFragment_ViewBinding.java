/*
 * Binds the basket layout to the fragment. Each required view is found by id and cast to its field
 * type, and binding fails if one is missing or has the wrong type. The delete icon and the payment
 * area get click listeners that call delete and nextStage, and the loading and basket strings are
 * read from resources. The two clickable views are also kept in their own fields, so unbind can
 * detach their listeners after the fragment's fields are nulled.
 */
package co.brivedex.niazjoo.features.fragments.basket;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Wires the fragment's fields, two click handlers and two strings for one view; unbind() clears them
 * once.
 */
public class BasketFragment_ViewBinding implements Unbinder {
  private BasketFragment target;

  /**
   * Held apart from target.imgDelete so its listener can still be removed after unbind nulls that
   * field.
   */
  private View viewImgDelete;

  private View viewLayerPayment;

  public BasketFragment_ViewBinding(final BasketFragment target, View source) {
    this.target = target;

    View view;
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.cvEditBasket = Utils.findRequiredViewAsType(source, R.id.cvEditBasket, "field 'cvEditBasket'", CardView.class);
    target.cvEditDoneBasket = Utils.findRequiredViewAsType(source, R.id.cvEditDoneBasket, "field 'cvEditDoneBasket'", CardView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
    target.txtOffPrice = Utils.findRequiredViewAsType(source, R.id.txtOffPrice, "field 'txtOffPrice'", TextView.class);
    target.txtOffPercent = Utils.findRequiredViewAsType(source, R.id.txtOffPercent, "field 'txtOffPercent'", TextView.class);
    target.txtCountBasket = Utils.findRequiredViewAsType(source, R.id.txtCountBasket, "field 'txtCountBasket'", TextView.class);
    // Found first as a plain View, so the same reference gets the click listener and is also cast
    // into the field.
    view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'delete'");
    target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    viewImgDelete = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap runs delete only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBar, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.layerPayment, "field 'layerPayment' and method 'nextStage'");
    target.layerPayment = Utils.castView(view, R.id.layerPayment, "field 'layerPayment'", ConstraintLayout.class);
    viewLayerPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStage();
      }
    });
    // Plain View fields, since the fragment only changes their visibility.
    target.loading = Utils.findRequiredView(source, R.id.progressBar, "field 'loading'");
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);

    // The strings are resolved once at bind time, and unbind does not clear them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.strLoading = res.getString(R.string.loading);
    target.strBasket = res.getString(R.string.basket);
  }

  @Override
  public void unbind() {
    BasketFragment target = this.target;
    // A second unbind throws here before it can reach the already nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.cvEditBasket = null;
    target.cvEditDoneBasket = null;
    target.txtTotalPrice = null;
    target.txtOffPrice = null;
    target.txtOffPercent = null;
    target.txtCountBasket = null;
    target.imgDelete = null;
    target.appBarLayout = null;
    target.layerPayment = null;
    target.loading = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_image = null;

    // The listeners are detached before the views are dropped, so the views no longer call into
    // the fragment.
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
    viewLayerPayment.setOnClickListener(null);
    viewLayerPayment = null;
  }
}
