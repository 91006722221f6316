/*
 * Checks MainActivity's tab switching, basket badge, search button and double-back exit with a
 * signed-in session. tab clicks a child of the static MainActivity.bottomBar, shown picks the
 * visible fragment in R.id.container, and row polls a screen's rvShops list for a title. Each tab
 * step therefore goes click, idle, then look. assertSame on fragment instances shows that each tab
 * keeps its own stack across switches.
 */
package co.brivedex.niazjoo.features.activities.mainActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Models.BaseModel.CartItem2;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.search.SearchActivity;
import co.brivedex.niazjoo.features.fragments.category.CategoryFragment;
import co.brivedex.niazjoo.features.fragments.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job "main screen": five tabs switched by FragNav, each with its own stack, the basket badge, search, back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn("token-user-1");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void eachTabKeepsItsOwnStack() {
        MainActivity main = (MainActivity) host.launch();
        assertTrue(shown(main) instanceof HomeFragment);
        // The menu of application/index (the user and the wallet credit) is kept for the other screens.
        AppHost.waitUntil(() -> new CurrencyProvider(host.app()).getUserData().getCredit() == 150000);

        tab(1);
        Fragment shopRoot = shown(main);
        assertTrue(shopRoot instanceof CategoryFragment);
        View row = row(shopRoot.getView(), "فروشگاه");
        row.performClick();
        AppHost.idle();
        Fragment groceries = shown(main);
        // A different fragment instance now shows, so the tap pushed a screen onto tab 1's stack.
        assertNotSame(shopRoot, groceries);
        AppHost.waitUntil(() -> row(groceries.getView(), "مواد غذایی") != null);

        tab(0);
        assertTrue(shown(main) instanceof HomeFragment);
        tab(1);
        // Coming back to tab 1 shows the same groceries instance, and back then pops to the tab's
        // root.
        assertSame(groceries, shown(main));
        main.onBackPressed();
        AppHost.idle();
        assertSame(shopRoot, shown(main));
    }

    @Test
    public void theBadgeCountsTheLocalCartAndSearchOpensSearch() {
        // Two cart rows are inserted before launch, so the badge has to read 2 and be visible once
        // the screen is up.
        AppDatabase.getDatabase(host.app()).cartDao().insert(new CartItem2(1, 2));
        AppDatabase.getDatabase(host.app()).cartDao().insert(new CartItem2(7, 1.5));
        MainActivity main = (MainActivity) host.launch();
        assertEquals("2", badge().getText().toString());
        assertEquals(View.VISIBLE, badge().getVisibility());

        main.findViewById(R.id.imgSearch).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTheWindowExits() {
        MainActivity main = (MainActivity) host.launch();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The hint holds for 3.5 s: a second press after it only shows the hint again.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static void tab(int index) {
        MainActivity.bottomBar.getChildAt(index).performClick();
        AppHost.idle();
    }

    private static TextView badge() {
        ViewGroup basketTab = (ViewGroup) MainActivity.bottomBar.getChildAt(3);
        // The badge is the second child of the first child of tab 3, so changing that tab's layout
        // breaks this path.
        return (TextView) ((ViewGroup) basketTab.getChildAt(0)).getChildAt(1);
    }

    /** The fragment MainActivity shows in its container. */
    static Fragment shown(MainActivity main) {
        Fragment top = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If several non-hidden fragments share the container, the last one in the manager's
            // list is returned. If none are, the result is null.
            if (f.getId() == R.id.container && !f.isHidden()) top = f;
        }
        return top;
    }

    /** The list row showing this title, once the list has it. */
    private static View row(View screen, String title) {
        AppHost.waitUntil(() -> find(screen, title) != null);
        return find(screen, title);
    }

    private static View find(View screen, String title) {
        RecyclerView rv = screen.findViewById(R.id.rvShops);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.txtTitle);
            // Only rows laid out as children are searched, and the title must match the shown text
            // exactly.
            if (t != null && title.contentEquals(t.getText())) return rv.getChildAt(i);
        }
        return null;
    }
}
