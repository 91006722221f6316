/*
 * Fragment pager adapter that keeps two parallel lists, one fragment per page and the product
 * group whose name titles it. The page count follows the fragment list, while titles and custom
 * tab views read the group at the same index. The empty destroyItem skips the superclass, so pages
 * leaving the window are not removed. Together with POSITION_NONE, this makes the pager rebuild
 * its pages on every data change.
 */
package co.brivedex.niazjoo.ui.market.detail.products.groups.pager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.viewpager.widget.ViewPager;

import co.brivedex.niazjoo.Models.BaseModel.ProductGroup;
import co.brivedex.niazjoo.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final List<ProductGroup> productGroups = new ArrayList<>();
    Context context;

    /**
     * Only the fragment manager and the context are kept; the pager and tab layout arguments are
     * not stored.
     */
    public ProductGroupPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager, TabLayout tabLayout) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are recreated whenever the data changes
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        // pos must be below the number of groups added, or get throws.
        return productGroups.get(pos).getName();
    }


    /**
     * Adding through this method alone keeps index i of both lists pointing at the same page.
     */
    public void addGroup(Fragment fragment, ProductGroup productGroup) {
        fragments.add(fragment);
        productGroups.add(productGroup);
    }


    /**
     * Inflates one tab with no parent and sets its title to the group name at tabPosition; a
     * tabPosition at or past the group count throws IndexOutOfBoundsException.
     */
    public View createTabView(int tabPosition) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_market_detail_product_group, null);
        TextView tv = tabView.findViewById(R.id.txtTitle);
        tv.setText(productGroups.get(tabPosition).getName());
        return tabView;
    }


}
