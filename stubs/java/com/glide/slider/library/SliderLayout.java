/* Stand-in for GlideSlider's SliderLayout (com.github.firdausmaulan:GlideSlider), not served here: only the members this app calls. */
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of slides that moves to the next slide every 4 seconds until stopAutoCycle is called.
 */
public class SliderLayout extends RelativeLayout {

    private static final long CYCLE_DURATION = 4000;

    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoCycle = true;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            // After the last slide, the modulo sends the pager back to slide 0. GlideSlider's own
            // layout keeps paging forward through its endless pager instead.
            if (sliders.size() > 1)
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % sliders.size(), true);
            handler.postDelayed(this, CYCLE_DURATION);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == ((BaseSliderView) object).getView();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseSliderView slider = sliders.get(position);
            container.addView(slider.getView());
            return slider;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(((BaseSliderView) object).getView());
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = sliders.indexOf(object);
            return position < 0 ? POSITION_NONE : position;
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is a plain ViewPager with no page indicator, where GlideSlider's SliderLayout uses
        // its own endless pager.
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(adapter);
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        adapter.notifyDataSetChanged();
    }

    public void removeAllSliders() {
        sliders.clear();
        adapter.notifyDataSetChanged();
    }

    public void stopAutoCycle() {
        autoCycle = false;
        handler.removeCallbacks(nextSlide);
    }

    // The slides turn only while the layout is on screen.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(nextSlide);
        if (autoCycle)
            handler.postDelayed(nextSlide, CYCLE_DURATION);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }
}
