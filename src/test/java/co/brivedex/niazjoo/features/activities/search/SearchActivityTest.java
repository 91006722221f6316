package co.brivedex.niazjoo.features.activities.search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.Models.BaseModel.Products;
import co.brivedex.niazjoo.Models.BaseModel.StringHolder;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMsgCloseMarketSheet;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;
import co.brivedex.niazjoo.features.fragments.search.market.SearchMarketFragment;
import co.brivedex.niazjoo.features.fragments.search.product.SearchProductFragment;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The job "search": the typed query goes to the market and product tabs, which list, open and favourite what matches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // a tall screen shows whole lists
public class SearchActivityTest {
    private AppHost host;
    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn("token-user-1");
        host.launch().findViewById(R.id.imgSearch).performClick();
        search = (SearchActivity) host.follow();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aQueryListsTheMatchesInBothTabsAndTheNextQueryReplacesThem() {
        // The answers wait a little, so the loading sign can be seen.
        host.server.delay = 300;
        type("شی");
        AppHost.idle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.Loading).getVisibility());
        // Titles that hold the query, in the user's city (Tehran): the Isfahan market's whole milk is not listed.
        assertShows(markets(), "میوه‌فروشی باغ سبز");
        assertShows(products(), "شیر کم‌چرب یک لیتری", "شیرینی دانمارکی");
        assertEquals(View.GONE, search.findViewById(R.id.Loading).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.imgClear).getVisibility());

        type("ست");
        assertShows(markets(), "سوپرمارکت ستاره", "رستوران سنتی گلستان");
        assertShows(products(), "دستمال کاغذی ۱۵۰ برگ", "ماست همزده ۹۰۰ گرمی");

        // A product opens its details; an open market opens at once.
        row(products(), 1).performClick();
        Intent detail = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ماست همزده ۹۰۰ گرمی", ((Products) Parcels.unwrap(detail.getParcelableExtra("list"))).getName());
        row(markets(), 0).performClick();
        assertEquals(MarketDetailParentActivity.class.getName(),
                shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClosedMarketAsksFirstAndItsHeartIsKeptOnTheServer() {
        type("پاکان");
        assertShows(markets(), "خشکشویی پاکان");
        row(markets(), 0).performClick();
        AppHost.idle();
        assertNull(shadowOf(host.app()).getNextStartedActivity());
        ShowMsgCloseMarketSheet sheet = sheet();
        sheet.getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.idle();
        assertEquals(MarketDetailParentActivity.class.getName(),
                shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());

        row(markets(), 0).findViewById(R.id.imgFav).performClick();
        AppHost.waitUntil(() -> snackbar() != null);
        assertEquals("فروشگاه به علاقه‌مندی‌ها افزوده شد", snackbar());
        assertEquals(Arrays.asList(2, 5), favourites());
    }

    @Test
    public void onlyAQueryOfTwoCharactersThatRestsASecondIsSent() {
        List<String> sent = new ArrayList<>();
        io.reactivex.disposables.Disposable listening = App.getRxBus().toObservable().subscribe(e -> {
            if (e instanceof StringHolder) sent.add(((StringHolder) e).getValue());
        });
        EditText box = search.findViewById(R.id.edtSearch);
        // One character, however long it rests.
        type("ش");
        // Typing on within the second: one search, for the whole text.
        box.setText("شی");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(new ArrayList<String>(), sent);
        box.setText("شیر");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Arrays.asList("شیر"), sent);
        // Both answers in (no market holds "شیر"), so that none comes after the box is cleared.
        assertShows(products(), "شیر کم‌چرب یک لیتری", "شیرینی دانمارکی");
        View noMarkets = ((View) markets().getParent()).findViewById(R.id.empty_view);
        AppHost.waitUntil(() -> noMarkets.getVisibility() == View.VISIBLE);
        assertEquals(search.getString(R.string.searchEmptyMarket),
                ((TextView) noMarkets.findViewById(R.id.empty_view_title1)).getText().toString());
        // Cleared before the second is up: nothing more goes out, and the search icon is back.
        box.setText("نان");
        search.findViewById(R.id.imgClear).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("شیر"), sent);
        assertEquals(View.VISIBLE, search.findViewById(R.id.imgSearch).getVisibility());
        listening.dispose();
    }

    @Test
    public void aNextPageOfMarketsThatFailsIsAskedForAgainOnTheNextScroll() {
        // 25 more markets named like the Tehran supermarket: 26 match, pages of 20.
        host.addCopies("markets", 1, 25, "title", "ستاره نمونه %02d");
        type("ستاره");
        AppHost.waitUntil(() -> markets().getAdapter().getItemCount() == 20);
        // The server fails on the next page (a market it can't read), then mends.
        host.breakRowDuring("markets", 125, "icon", () -> {
            layOut(markets());
            markets().scrollBy(0, 100000);
        });
        markets().scrollBy(0, -100);
        markets().scrollBy(0, 100000);
        AppHost.waitUntil(() -> markets().getAdapter().getItemCount() == 26);
    }

    /** Types the text and lets the pause the screen waits for go by. */
    private void type(String text) {
        ((EditText) search.findViewById(R.id.edtSearch)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private RecyclerView markets() {
        return tab(SearchMarketFragment.class);
    }

    private RecyclerView products() {
        return tab(SearchProductFragment.class);
    }

    private RecyclerView tab(Class<? extends Fragment> type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.rvSearch);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for the list to show these titles, in this order. */
    private static void assertShows(RecyclerView list, String... expected) {
        try {
            AppHost.waitUntil(() -> titles(list).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), titles(list));
        }
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) return out;
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString());
        }
        return out;
    }

    private static View row(RecyclerView list, int position) {
        layOut(list);
        return list.getChildAt(position);
    }

    /** The pages of a ViewPager beside the shown one are not laid out by the window: lay the list out as shown. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
    }

    private ShowMsgCloseMarketSheet sheet() {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShowMsgCloseMarketSheet) return (ShowMsgCloseMarketSheet) f;
        }
        throw new AssertionError("no sheet");
    }

    private List<Integer> favourites() {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : host.server.table("market_favorites")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == 1) out.add(e.getAsJsonObject().get("market_id").getAsInt());
        }
        return out;
    }

    private String snackbar() {
        TextView t = search.findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }
}
