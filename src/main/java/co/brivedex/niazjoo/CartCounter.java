package co.brivedex.niazjoo;

import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;

/**
 * Number of items in the cart, shown as the badge of the basket tab of the bottom bar.
 */
public class CartCounter {

    // Index of the basket tab in MainActivity's bottom bar.
    private static final int BASKET_TAB = 3;

    private String count = "0";

    public void update(String count) {
        this.count = count;
        if (MainActivity.bottomBar != null)
            MainActivity.bottomBar.setBadge(BASKET_TAB, count);
    }
}
