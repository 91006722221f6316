/*
 * Binds the information fragment's layout to its fields and click handlers. The constructor looks
 * up each required view in source by id and assigns it to the fragment. It then attaches debounced
 * click listeners that forward to the fragment's callClick, telegramClick, instagramClick,
 * websiteClick and mapClick methods. unbind reverses this once: it nulls every assigned field,
 * detaches each listener and drops the target. The constructor needs an already inflated layout,
 * and unbind may run only once per instance.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

import com.google.android.gms.maps.MapView;
import com.wang.avi.AVLoadingIndicatorView;

public class InformationFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; its being null is how unbind detects a second
     * call.
     */
    private InformationFragment target;

    /**
     * Views that received click listeners, kept here because the fragment has no fields for them
     * and unbind must still reach them to remove the listeners.
     */
    private View viewTxtCall;
    private View viewTxtTelegram;
    private View viewTxtInstagram;
    private View viewTxtWebsite;
    private View viewImgMap;
    private View viewTxtRouting;
    private View viewLayerMap;

    /**
     * Every lookup is required: if source lacks any of these ids, Butterknife's Utils throws
     * IllegalStateException naming the quoted field or method, so the layout and this list must
     * change together.
     */
    public InformationFragment_ViewBinding(final InformationFragment target, View source) {
        this.target = target;

        target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", NestedScrollView.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.txtAboutMsg = Utils.findRequiredViewAsType(source, R.id.txtAboutMsg, "field 'txtAboutMsg'", TextView.class);
        // Field name and id differ here (txtAboutTitle reads R.id.txtAbout), as they do for
        // layoutArea, imgMarker and mMapView below; renaming either side must keep these pairings.
        target.txtAboutTitle = Utils.findRequiredViewAsType(source, R.id.txtAbout, "field 'txtAboutTitle'", TextView.class);
        target.txtServiceArea = Utils.findRequiredViewAsType(source, R.id.txtServiceArea, "field 'txtServiceArea'", TextView.class);
        target.txtCapacity = Utils.findRequiredViewAsType(source, R.id.txtCapacity, "field 'txtCapacity'", TextView.class);
        target.txtCntGallery = Utils.findRequiredViewAsType(source, R.id.txtCntGallery, "field 'txtCntGallery'", TextView.class);
        target.layer_gallery = Utils.findRequiredViewAsType(source, R.id.layer_gallery, "field 'layer_gallery'", CardView.class);
        target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rvGallery, "field 'rvGallery'", RecyclerView.class);
        target.layoutArea = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutArea'", LinearLayout.class);
        target.layoutCapacity = Utils.findRequiredViewAsType(source, R.id.layout_Capacity, "field 'layoutCapacity'", LinearLayout.class);
        target.imgMarker = Utils.findRequiredViewAsType(source, R.id.center_marker, "field 'imgMarker'", ImageView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        // Bound as a plain View, with no type check, unlike the other fields.
        target.mHelperView = Utils.findRequiredView(source, R.id.helperView, "field 'mHelperView'");

        // Work-hour section: one container per weekday from Saturday to Friday, followed by a from
        // and a to text for each of those seven days.
        target.layer_workhour = Utils.findRequiredViewAsType(source, R.id.layer_workhour, "field 'layer_workhour'", CardView.class);

        target.layoutSat = Utils.findRequiredViewAsType(source, R.id.layoutSat, "field 'layoutSat'", ConstraintLayout.class);
        target.layoutSun = Utils.findRequiredViewAsType(source, R.id.layoutSun, "field 'layoutSun'", ConstraintLayout.class);
        target.layoutMon = Utils.findRequiredViewAsType(source, R.id.layoutMon, "field 'layoutMon'", ConstraintLayout.class);
        target.layoutTue = Utils.findRequiredViewAsType(source, R.id.layoutTue, "field 'layoutTue'", ConstraintLayout.class);
        target.layoutWed = Utils.findRequiredViewAsType(source, R.id.layoutWed, "field 'layoutWed'", ConstraintLayout.class);
        target.layoutThu = Utils.findRequiredViewAsType(source, R.id.layoutThu, "field 'layoutThu'", ConstraintLayout.class);
        target.layoutFri = Utils.findRequiredViewAsType(source, R.id.layoutFri, "field 'layoutFri'", ConstraintLayout.class);


        target.txtFromSat = Utils.findRequiredViewAsType(source, R.id.txtFromSat, "field 'txtFromSat'", TextView.class);
        target.txtToSat = Utils.findRequiredViewAsType(source, R.id.txtToSat, "field 'txtToSat'", TextView.class);
        target.txtFromSun = Utils.findRequiredViewAsType(source, R.id.txtFromSun, "field 'txtFromSun'", TextView.class);
        target.txtToSun = Utils.findRequiredViewAsType(source, R.id.txtToSun, "field 'txtToSun'", TextView.class);
        target.txtFromMon = Utils.findRequiredViewAsType(source, R.id.txtFromMon, "field 'txtFromMon'", TextView.class);
        target.txtToMon = Utils.findRequiredViewAsType(source, R.id.txtToMon, "field 'txtToMon'", TextView.class);
        target.txtFromTue = Utils.findRequiredViewAsType(source, R.id.txtFromTue, "field 'txtFromTue'", TextView.class);
        target.txtToTue = Utils.findRequiredViewAsType(source, R.id.txtToTue, "field 'txtToTue'", TextView.class);
        target.txtFromWed = Utils.findRequiredViewAsType(source, R.id.txtFromWed, "field 'txtFromWed'", TextView.class);
        target.txtToWed = Utils.findRequiredViewAsType(source, R.id.txtToWed, "field 'txtToWed'", TextView.class);
        target.txtFromThu = Utils.findRequiredViewAsType(source, R.id.txtFromThu, "field 'txtFromThu'", TextView.class);
        target.txtToThu = Utils.findRequiredViewAsType(source, R.id.txtToThu, "field 'txtToThu'", TextView.class);
        target.txtFromFri = Utils.findRequiredViewAsType(source, R.id.txtFromFri, "field 'txtFromFri'", TextView.class);
        target.txtToFri = Utils.findRequiredViewAsType(source, R.id.txtToFri, "field 'txtToFri'", TextView.class);


        // The quoted description names the fragment method this view triggers and appears only in
        // the error thrown when the view is missing.
        viewTxtCall = Utils.findRequiredView(source, R.id.txtCall, "method 'callClick'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap runs
        // callClick once; each anonymous listener captures target, which is why unbind must detach
        // it.
        viewTxtCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callClick();

            }

        });
        viewTxtTelegram = Utils.findRequiredView(source, R.id.txtTelegram, "method 'telegramClick'");
        viewTxtTelegram.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.telegramClick();

            }

        });

        viewTxtInstagram = Utils.findRequiredView(source, R.id.txtInstagram, "method 'instagramClick'");
        viewTxtInstagram.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.instagramClick();
            }
        });

        viewTxtWebsite = Utils.findRequiredView(source, R.id.txtWebsite, "method 'websiteClick'");
        viewTxtWebsite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.websiteClick();
            }
        });


        // Three separate views, the map image, the routing text and the map card, all run the same
        // mapClick handler.
        viewImgMap = Utils.findRequiredView(source, R.id.imgMap, "method 'mapClick'");
        viewImgMap.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mapClick();
            }
        });
        viewTxtRouting = Utils.findRequiredView(source, R.id.txtRouting, "method 'mapClick'");
        viewTxtRouting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mapClick();
            }
        });
        viewLayerMap = Utils.findRequiredView(source, R.id.layer_map, "method 'mapClick'");
        viewLayerMap.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mapClick();
            }
        });

    }

    @Override
    public void unbind() {
        // Copies and clears the field before any other work, so a second unbind fails at the null
        // check instead of touching the fragment again.
        InformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to views from this layout; any of these fields read
        // after unbinding yields null.
        target.layout_main = null;
        target.Loading = null;
        target.txtAddress = null;
        target.txtAboutMsg = null;
        target.txtAboutTitle = null;
        target.txtServiceArea = null;
        target.txtCapacity = null;
        target.txtCntGallery = null;
        target.layer_gallery = null;
        target.rvGallery = null;
        target.layoutArea = null;
        target.layoutCapacity = null;
        target.imgMarker = null;
        target.mMapView = null;
        target.mHelperView = null;

        target.layer_workhour = null;

        target.layoutSat = null;
        target.layoutSun = null;
        target.layoutMon = null;
        target.layoutTue = null;
        target.layoutWed = null;
        target.layoutThu = null;
        target.layoutFri = null;


        target.txtFromSat = null;
        target.txtToSat = null;
        target.txtFromSun = null;
        target.txtToSun = null;
        target.txtFromMon = null;
        target.txtToMon = null;
        target.txtFromTue = null;
        target.txtToTue = null;
        target.txtFromWed = null;
        target.txtToWed = null;
        target.txtFromThu = null;
        target.txtToThu = null;
        target.txtFromFri = null;
        target.txtToFri = null;


        // Listeners are removed before the references are dropped because each one holds the
        // fragment, and a view that outlives the binding would otherwise keep the fragment
        // reachable.
        viewTxtCall.setOnClickListener(null);
        viewTxtCall = null;
        viewTxtTelegram.setOnClickListener(null);
        viewTxtTelegram = null;
        viewTxtInstagram.setOnClickListener(null);
        viewTxtInstagram = null;
        viewTxtWebsite.setOnClickListener(null);
        viewTxtWebsite = null;

        viewImgMap.setOnClickListener(null);
        viewImgMap = null;
        viewTxtRouting.setOnClickListener(null);
        viewTxtRouting = null;

        viewLayerMap.setOnClickListener(null);
        viewLayerMap = null;
    }
}
