/*
 * Supplies the search pager's fragments and tab titles from two parallel lists filled by
 * addFragment, so index i of one always matches index i of the other. getTabView inflates a custom
 * tab layout showing the title for an index. getItemPosition always returns POSITION_NONE, so the
 * pager treats every page as changed on notifyDataSetChanged.
 */
package co.brivedex.niazjoo.features.activities.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.brivedex.niazjoo.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    Context context;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public SearchPagerAdapter(FragmentManager fm, Context context, androidx.viewpager.widget.ViewPager viewPager, TabLayout tableLayout) {
        super(fm);
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild its pages whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Call before notifyDataSetChanged; adding the same fragment twice creates two pages.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);

    }

    @SuppressLint("SetTextI18n")
    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_group, null);
        TextView textView = v.findViewById(R.id.txtTitle);
        // Concatenating with an empty string turns a null title into the text "null".
        textView.setText("" + titles.get(position));
        return v;
    }


}
