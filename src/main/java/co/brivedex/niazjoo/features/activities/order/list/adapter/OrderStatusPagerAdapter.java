/*
 * Backs the order pager with a list of fragments and matching titles that can be wiped and
 * refilled. clearFragments advances a base item id so refilled pages get new ids, and
 * getItemPosition reports every page as changed, so the pager rebuilds them on
 * notifyDataSetChanged. createTabView builds a custom tab label from the stored titles.
 */
package co.brivedex.niazjoo.features.activities.order.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.viewpager.widget.ViewPager;

import co.brivedex.niazjoo.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class OrderStatusPagerAdapter
        extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    /**
     * Grows by the old page count on each clear; FragmentPagerAdapter tags fragments by item id,
     * so reused ids would bring back the old fragments. Example: three pages use ids 0 to 2, and
     * after clearFragments baseId is 3 and the next pages use 3, 4 and 5.
     */
    private long baseId = 0;
    Context context;

    public OrderStatusPagerAdapter(@NonNull FragmentManager fm,
                                   Context context, ViewPager viewPager, TabLayout tabLayout) {
        super(fm);
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Pages stay attached while they are listed; only pages dropped by clearFragments go.
        if (!fragments.contains(object))
            super.destroyItem(container, position, object);
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // addFragment grows titles and fragments together, so any position below getCount is valid
        // here.
        return titles.get(position);

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);

    }

    public void addFragment(Fragment fragment, String title) {

        fragments.add(fragment);
        titles.add(title);

    }

    public void clearFragments() {
        baseId += fragments.size();
        fragments.clear();
        titles.clear();
    }

    public View createTabView(int i) {

        // Inflated without a parent; the tab holds it once it is set as a custom view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_status, null);
        TextView txt = view.findViewById(R.id.txtTitle);
        txt.setText(titles.get(i));


        return view;
    }


}
