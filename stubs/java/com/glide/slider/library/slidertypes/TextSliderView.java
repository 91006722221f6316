/* Stand-in for GlideSlider's TextSliderView (com.github.firdausmaulan:GlideSlider), not served here: only the members this app calls. */
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A slide that shows its image with its description on a dark strip at the bottom.
 */
public class TextSliderView extends BaseSliderView {

    private View view;

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (view == null) {
            // The view is built in code, not inflated from the library's text slide layout, so
            // none of that layout's view ids are on it.
            FrameLayout layout = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView text = new TextView(getContext());
            text.setText(getDescription());
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setBackgroundColor(0x77000000);
            int padding = (int) (8 * getContext().getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            // An empty description shows no strip.
            text.setVisibility(getDescription() == null || getDescription().isEmpty() ? View.GONE : View.VISIBLE);
            layout.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            ProgressBar progressBar = new ProgressBar(getContext());
            layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            bindEventAndShowPicture(layout, image, progressBar);
            view = layout;
        }
        return view;
    }
}
