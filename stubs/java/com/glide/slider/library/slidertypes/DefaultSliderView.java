/* Stand-in for GlideSlider's DefaultSliderView (com.github.firdausmaulan:GlideSlider), not served here: only the members this app calls. */
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * A slide that shows only its image.
 */
public class DefaultSliderView extends BaseSliderView {

    private View view;

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (view == null) {
            // The view is built in code, not inflated from the library's slide layout, so that
            // layout's view ids are not on it.
            FrameLayout layout = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar progressBar = new ProgressBar(getContext());
            layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            bindEventAndShowPicture(layout, image, progressBar);
            view = layout;
        }
        return view;
    }
}
