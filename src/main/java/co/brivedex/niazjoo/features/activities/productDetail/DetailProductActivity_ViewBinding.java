/*
 * Wires a DetailProductActivity to its layout. The constructor looks up each view under the source
 * root by id and casts it into the matching activity field. It attaches debounced click listeners
 * that call activity methods, and copies four string resources into activity fields. unbind undoes
 * this once: it nulls the activity's view fields and detaches every listener so the views no
 * longer reach the activity. Several fields are bound to ids whose names differ from the field, so
 * check the id rather than the field name when changing the layout.
 */
package co.brivedex.niazjoo.features.activities.productDetail;

import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

import com.glide.slider.library.SliderLayout;

public class DetailProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private DetailProductActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners; the last
   * four have no matching activity field and exist here only for their click handlers.
   */
  private View txtCntView;
  private View layoutNextView;
  private View imgFavView;
  private View imgFavMarketView;
  private View toolbarMenuView;
  private View categoryCardView;
  private View imgPlusView;
  private View imgMinusView;

  public DetailProductActivity_ViewBinding(DetailProductActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, so the same instance is both stored in the field and
    // given the listener.
    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txtProductTitle, "field 'txtProductTitle'", TextView.class);
    target.txtOffPercent = Utils.findRequiredViewAsType(source, R.id.txtOffPercent, "field 'txtOffPercent'", TextView.class);
    target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.txtProductPrice, "field 'txtProductPrice'", TextView.class);
    target.txtNewPrice = Utils.findRequiredViewAsType(source, R.id.txtNewPrice, "field 'txtNewPrice'", TextView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.layoutCount = Utils.findRequiredViewAsType(source, R.id.layoutCount, "field 'layoutCount'", ConstraintLayout.class);
    // The toolbar_title view fills txtTitle, while the id txtTitle fills txtMarketTitle; the two
    // must not be swapped.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.txtMarketTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtMarketTitle'", TextView.class);
    // The description names both the field and the click method, since this view is both stored
    // and clickable.
    view = Utils.findRequiredView(source, R.id.txtCnt, "field 'txtCnt' and method 'txtCnt'");
    target.txtCnt = Utils.castView(view, R.id.txtCnt, "field 'txtCnt'", TextView.class);
    txtCntView = view;
    // The debouncing listener suppresses an immediate repeat click, so a fast double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtCnt();
      }
    });
    // The generic id btn is the next button, stored as a Button in layoutNext.
    view = Utils.findRequiredView(source, R.id.btn, "field 'layoutNext' and method 'layoutNext'");
    target.layoutNext = Utils.castView(view, R.id.btn, "field 'layoutNext'", Button.class);
    layoutNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutNext();
      }
    });
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    view = Utils.findRequiredView(source, R.id.imgFAV, "field 'imgFav' and method 'imgFAV'");
    target.imgFav = Utils.castView(view, R.id.imgFAV, "field 'imgFav'", ImageView.class);
    imgFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgFAV();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFavMarket, "field 'imgFavMarket' and method 'imgFavMarket'");
    target.imgFavMarket = Utils.castView(view, R.id.imgFavMarket, "field 'imgFavMarket'", ImageView.class);
    imgFavMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgFavMarket();
      }
    });
    // Market card views come from ids named without the Market suffix, for example txtDesc fills
    // txtAddressMarket.
    target.imgLogoMarket = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogoMarket'", ImageView.class);
    target.txtRateMarket = Utils.findRequiredViewAsType(source, R.id.txtRate, "field 'txtRateMarket'", TextView.class);
    target.txtDiscontMarket = Utils.findRequiredViewAsType(source, R.id.txtDiscont, "field 'txtDiscontMarket'", TextView.class);
    target.txtAddressMarket = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtAddressMarket'", TextView.class);
    target.txtProductUnit = Utils.findRequiredViewAsType(source, R.id.txtProductUnit, "field 'txtProductUnit'", TextView.class);
    target.txtTimeMarket = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTimeMarket'", TextView.class);
    target.progressBarSubmit = Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", ProgressBar.class);
    target.progressBarMarket = Utils.findRequiredViewAsType(source, R.id.progressBarMarket, "field 'progressBarMarket'", ProgressBar.class);
    // The remaining four clickable views have no activity field; only their listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'onBack'");
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Tapping the cardView calls txtCategoryTitle; no view of that name is bound.
    view = Utils.findRequiredView(source, R.id.cardView, "method 'txtCategoryTitle'");
    categoryCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtCategoryTitle();
      }
    });
    // The id is spelled imgPluse in the layout; plus and minus call add and minus on the activity.
    view = Utils.findRequiredView(source, R.id.imgPluse, "method 'add'");
    imgPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMinus, "method 'minus'");
    imgMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minus();
      }
    });
    // Strings are read once at bind time from the source view's context, so they follow that
    // context's locale and configuration.
    Resources resources = source.getContext().getResources();
    target.detailService = resources.getString(R.string.detailProduct);
    target.strNoRate = resources.getString(R.string.noRate);
    target.strOffMarket = resources.getString(R.string.offMarket);
    target.strPerUnit = resources.getString(R.string.perUnit);
  }

  @Override
  public void unbind() {
    DetailProductActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the four strings stay on the activity.
    target.webview = null;
    target.txtProductTitle = null;
    target.txtOffPercent = null;
    target.txtProductPrice = null;
    target.txtNewPrice = null;
    target.layout_loading = null;
    target.layoutCount = null;
    target.txtTitle = null;
    target.txtMarketTitle = null;
    target.txtCnt = null;
    target.layoutNext = null;
    target.slider = null;
    target.imgFav = null;
    target.imgFavMarket = null;
    target.imgLogoMarket = null;
    target.txtRateMarket = null;
    target.txtDiscontMarket = null;
    target.txtAddressMarket = null;
    target.txtProductUnit = null;
    target.txtTimeMarket = null;
    target.progressBarSubmit = null;
    target.progressBarMarket = null;

    // Removing each listener drops the anonymous classes' reference to target, and nulling the
    // holders lets the views be collected.
    txtCntView.setOnClickListener(null);
    txtCntView = null;
    layoutNextView.setOnClickListener(null);
    layoutNextView = null;
    imgFavView.setOnClickListener(null);
    imgFavView = null;
    imgFavMarketView.setOnClickListener(null);
    imgFavMarketView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    categoryCardView.setOnClickListener(null);
    categoryCardView = null;
    imgPlusView.setOnClickListener(null);
    imgPlusView = null;
    imgMinusView.setOnClickListener(null);
    imgMinusView = null;
  }
}
