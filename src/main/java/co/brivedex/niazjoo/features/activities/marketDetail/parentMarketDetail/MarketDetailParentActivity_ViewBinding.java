/*
 * Binds the activity's views, click handlers and strings in its constructor and clears them in
 * unbind. Each lookup is required, so a layout missing any id fails in the constructor rather than
 * later through a null field. The three clickable views are kept in fields so unbind can detach
 * their listeners. Their handlers just forward to imgFav, onbackClick and imgSearch on the target.
 */
package co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.Core.customViews.RtlViewPager;
import co.brivedex.niazjoo.R;

import com.google.android.material.tabs.TabLayout;

public class MarketDetailParentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    private MarketDetailParentActivity target;

    private View imgFavView;
    private View backView;
    private View searchView;

    public MarketDetailParentActivity_ViewBinding(MarketDetailParentActivity target, View source) {
        this.target = target;


        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
        target.txtFollow = Utils.findRequiredViewAsType(source, R.id.txtFollow, "field 'txtFollow'", TextView.class);
        target.txtBriefDesc = Utils.findRequiredViewAsType(source, R.id.txtBriefDesc, "field 'txtBriefDesc'", TextView.class);
        // One lookup fills both the field and the click target, and the description string names
        // both in the error thrown when the id is absent.
        View view = Utils.findRequiredView(source, R.id.imgFav, "field 'imgFav' and method 'imgFav'");
        target.imgFav = Utils.castView(view, R.id.imgFav, "field 'imgFav'", ImageView.class);
        this.imgFavView = view;
        // Debounced, so repeated taps delivered in the same main-thread pass collapse into one
        // imgFav call.
        imgFavView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgFav();
            }
        });
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layoutDesc, "field 'layoutDesc'", ConstraintLayout.class);
        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);

        View view2 = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'imgBack' and method 'onbackClick'");
        target.imgBack = Utils.castView(view2, R.id.toolbar_menu, "field 'imgBack'", ImageView.class);
        this.backView = view2;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbackClick();
            }
        });

        target.vpMarketDetail = Utils.findRequiredViewAsType(source, R.id.vpMarketDetail, "field 'vpMarketDetail'", RtlViewPager.class);

        target.tabMarketDetail = Utils.findRequiredViewAsType(source, R.id.tabMarketDetail, "field 'tabMarketDetail'", TabLayout.class);
        target.progressBarSubmit = Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", ProgressBar.class);

        // imgSearch has no field, so only the View is looked up and kept for unbind.
        searchView = Utils.findRequiredView(source, R.id.imgSearch, "method 'imgSearch'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgSearch();
            }
        });
        // Strings are read from the resources of the source view's context, filling the fields the
        // BindString annotations declare.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.strMoreInfo = res.getString(R.string.moreInfo);
        target.strProduct = res.getString(R.string.itemProductTitleTab);
        target.strComment = res.getString(R.string.comments);
        target.strTitle = res.getString(R.string.subCategoryTitle);
        target.strFollow = res.getString(R.string.follower);
    }

    @Override
    public void unbind() {
        MarketDetailParentActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases the view references held by the activity; the string fields are left set.
        target.imgBack = null;
        target.txtTitle = null;
        target.txtFollow = null;
        target.txtBriefDesc = null;

        target.imgFav = null;
        target.imgBg = null;
        target.layoutDesc = null;
        target.imgBackground = null;


        target.vpMarketDetail = null;
        target.tabMarketDetail = null;
        target.progressBarSubmit = null;


        // Listeners are removed so the kept views no longer reference the binding and, through it,
        // the activity.
        this.imgFavView.setOnClickListener(null);
        this.imgFavView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
    }
}
