package co.brivedex.niazjoo.Core.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages run from right to left when the layout is RTL: the pager is mirrored and
 * each page mirrored back, so page 0 sits at the right and swipes follow the tabs.
 */
public class RtlViewPager extends ViewPager {

    private boolean rtl;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        setRotationY(rtl ? 180 : 0);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setRotationY(rtl ? 180 : 0);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setRotationY(rtl ? 180 : 0);
    }
}
