/*
 * Builds a horizontal row of tab views from TabItem data and keeps three parallel lists, tabs,
 * tabViews and badges, where index i of each refers to the same tab. setTabs must run before any
 * selection or badge call, because those calls index into the lists. A tap calls setSelectedTab,
 * which recolours the tabs through showSelected and then reports the tab's own index to the
 * listener. The selected position is saved into a Bundle and restored after recreation without
 * notifying anyone.
 */
package co.brivedex.niazjoo.Core.customViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.model.main.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom bar of equal tabs (icon over title). The selected tab takes the primary colour; each tab
 * can carry a count badge on its icon.
 */
public class CustomBottomBar extends LinearLayout {

    private final List<TabItem> tabs = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private OnTabSelectedListener listener;
    /**
     * Stays -1 only when the tab list is empty, since setTabs otherwise selects tab 0; a tap on
     * tab 0 right after setTabs is therefore reported as already selected.
     */
    private int selectedTab = -1;

    public CustomBottomBar(Context context) {
        this(context, null);
    }

    public CustomBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds one view per tab and selects the first one (without notifying).
     */
    public void setTabs(List<TabItem> items) {
        // Clears the child views and all three lists, so a repeated call rebuilds the bar rather
        // than appending to it.
        removeAllViews();
        tabs.clear();
        tabViews.clear();
        badges.clear();
        tabs.addAll(items);
        // Sizes below are dp values times density; at density 2.0 the 24dp icon becomes 48px and
        // the 6dp padding 12px.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            TabItem item = items.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (6 * density), 0, (int) (6 * density));

            FrameLayout iconFrame = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.getIcon());
            int iconSize = (int) (24 * density);
            iconFrame.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            badge.setBackgroundResource(R.drawable.bottom_bar_badge);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth((int) (16 * density));
            badge.setVisibility(GONE);
            // The badge sits in the top end corner of the 40x28dp icon frame, over the icon, and
            // stays hidden until setBadge gives it a non-zero count.
            iconFrame.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.END));
            tab.addView(iconFrame, new LayoutParams((int) (40 * density), (int) (28 * density)));

            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            // A final copy of i is needed because the click lambda cannot capture the changing
            // loop variable.
            final int position = i;
            tab.setOnClickListener(v -> setSelectedTab(position));
            // Width 0 with weight 1 gives every tab an equal share of the bar's width.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabViews.add(tab);
            badges.add(badge);
        }
        // Reset first so no index from an earlier tab set survives when items is empty.
        selectedTab = -1;
        if (!items.isEmpty())
            showSelected(0);
    }

    public void setOnTabItemClickListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the tab at position as a tap does, and tells the listener whether it was already
     * selected.
     */
    public void setSelectedTab(int position) {
        // Must be read before showSelected overwrites selectedTab.
        boolean wasItSelected = position == selectedTab;
        showSelected(position);
        // The listener gets TabItem's own index, not the position in the bar; with a listener set,
        // a position outside the list throws here after every tab has been drawn unselected.
        if (listener != null)
            listener.onTabSelected(tabs.get(position).getIndex(), wasItSelected);
    }

    /**
     * Shows count on the badge of the tab at position; "0" or an empty count hides it.
     */
    public void setBadge(int position, String count) {
        // Positions at or past the tab count are ignored, so CartCounter's call does nothing
        // before setTabs has built the basket tab.
        if (position >= badges.size())
            return;
        TextView badge = badges.get(position);
        // Examples: "12" shows 12, while "0", "" or null hide the badge.
        badge.setText(count);
        badge.setVisibility(count == null || count.isEmpty() || count.equals("0") ? GONE : VISIBLE);
    }

    // The selected tab survives a recreation, as the navigator's current tab does.
    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent's state is nested under "super" so that onRestoreInstanceState can hand it
        // back to the parent.
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("selectedTab", selectedTab);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast holds because onSaveInstanceState here always returns a Bundle.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        // Only recolours and does not call the listener; a saved -1, or an index beyond the
        // current tabs after setTabs received fewer items, is skipped.
        int position = bundle.getInt("selectedTab");
        if (position >= 0 && position < tabViews.size())
            showSelected(position);
    }

    /**
     * Recolours the tabs and marks the selected one but never notifies. Relies on the child order
     * built in setTabs: child 0 of each tab is the icon frame, whose child 0 is the icon, and
     * child 1 is the title.
     */
    private void showSelected(int position) {
        selectedTab = position;
        // Both lists hold one colour, so the tint does not change with the view's pressed or
        // selected state.
        ColorStateList selected = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        ColorStateList normal = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.bottom_bar_unselected));
        for (int i = 0; i < tabViews.size(); i++) {
            LinearLayout tab = (LinearLayout) tabViews.get(i);
            ColorStateList color = i == position ? selected : normal;
            ImageViewCompat.setImageTintList((ImageView) ((FrameLayout) tab.getChildAt(0)).getChildAt(0), color);
            ((TextView) tab.getChildAt(1)).setTextColor(color);
            tab.setSelected(i == position);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Object tabId, boolean wasItSelected);
    }
}
