/*
 * Holds the fragments and title pairs behind a ViewPager's pages, and builds custom tab views for
 * them. addFragment appends a fragment and its pair at the same index. getItem and getPageTitle
 * read those two lists by page position, and getTabView inflates a tab layout that shows both
 * halves of the pair.
 */
package co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.viewpager.widget.ViewPager;

import co.brivedex.niazjoo.Models.BaseModel.StringPair;
import co.brivedex.niazjoo.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupPagerAdapter extends FragmentPagerAdapter {
    /**
     * Parallel to categories: index i here is the page whose pair sits at index i in categories.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final List<StringPair> categories = new ArrayList<>();
    private boolean loaded = true;
    Context context;

    public GroupPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager, TabLayout tabLayout) {
        super(fm);
        this.context = context;
    }

    /**
     * The body is empty, so the fragment of a page leaving the container is not detached, which
     * the superclass would otherwise do.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        // While loaded is false the count is fixed at 2; loaded starts true, so the count normally
        // equals the number of added fragments.
        if (!loaded)
            return 2;
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return categories.get(position).getFirst();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, StringPair title) {
        fragments.add(fragment);
        categories.add(title);
    }

    @SuppressLint("SetTextI18n")
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market_detail_group, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        TextView txtCategory = (TextView) view.findViewById(R.id.txtCategory);
        txtTitle.setText(categories.get(position).getSecond() + "");
        txtCategory.setText(categories.get(position).getFirst());
        return view;
    }

}
