/*
 * Tests the address list reached from the profile tab and holds the static helpers that
 * NewAddressActivityTest reuses: open, row, rowText and snackbarText. Deleting goes through a
 * ShowMessageSheet. Cancel leaves the server untouched, confirm removes the address both on the
 * server and in the list, and the last deletion shows the empty view. A delete of an address
 * already removed on the server keeps its row and shows the server's message. Server state is
 * checked through serverIds, which reads the addresses table directly rather than trusting the
 * list.
 */
package co.brivedex.niazjoo.features.activities.address.manage;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMessageSheet;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragment;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The job "manage addresses": the profile's address entry lists the user's addresses and deletes one after confirming. */
@RunWith(RobolectricTestRunner.class)
public class ManageAddressActivityTest {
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
    public void theAddressesAreListedAndOneIsDeletedOnlyAfterConfirming() {
        ManageAddressActivity manage = open(host);
        RecyclerView list = manage.findViewById(R.id.rvOrderAddress);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // No title was ever given, so each row is named by its city.
        assertEquals("تهران", rowText(list, 0, R.id.txt_title));
        assertEquals("کرج", rowText(list, 1, R.id.txt_title));
        assertEquals("کرج، عظیمیه، بلوار اسفندیاری، پلاک ۲۰", rowText(list, 1, R.id.txt_address));

        // Cancelled: nothing goes.
        row(list, 1).findViewById(R.id.img_delete).performClick();
        AppHost.idle();
        sheet(manage).getView().findViewById(R.id.btnCancel).performClick();
        AppHost.idle();
        // serverIds counts only user 1's rows, so a size of 2 means the cancelled sheet deleted
        // nothing.
        assertEquals(2, serverIds(host).size());

        row(list, 1).findViewById(R.id.img_delete).performClick();
        AppHost.idle();
        sheet(manage).getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("آدرس حذف شد", snackbarText(manage));
        // Only id 1 remains, so confirming on row 1 deleted id 2 and nothing else.
        assertEquals(Arrays.asList(1), serverIds(host));
        assertEquals("تهران", rowText(list, 0, R.id.txt_title));

        // The last one gone, the list says it is empty.
        row(list, 0).findViewById(R.id.img_delete).performClick();
        AppHost.idle();
        sheet(manage).getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // With the adapter at 0 items, the empty view must be VISIBLE and carry the addressEmpty
        // text.
        assertEquals(View.VISIBLE, manage.findViewById(R.id.empty_view).getVisibility());
        assertEquals(manage.getString(R.string.addressEmpty),
                ((TextView) manage.findViewById(R.id.empty_view_title1)).getText().toString());
        assertEquals(Collections.emptyList(), serverIds(host));
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheRowAndShowsItsWords() {
        ManageAddressActivity manage = open(host);
        RecyclerView list = manage.findViewById(R.id.rvOrderAddress);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Meanwhile the address was deleted on another device.
        host.server.table("addresses").remove(host.server.find("addresses", 2));
        // Row 1 still names id 2, which is now gone from the table. After the refusal the adapter
        // count must stay 2, so a failed delete does not drop the row.
        row(list, 1).findViewById(R.id.img_delete).performClick();
        AppHost.idle();
        sheet(manage).getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil(() -> "آدرس پیدا نشد".equals(snackbarText(manage)));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Signed in, from the start: the profile tab and its address entry. */
    public static ManageAddressActivity open(AppHost host) {
        MainActivity main = (MainActivity) host.launch();
        // Uses the static MainActivity.bottomBar; child 4 is tapped as the profile tab, and the
        // idle lets its fragment attach before its view is searched.
        MainActivity.bottomBar.getChildAt(4).performClick();
        AppHost.idle();
        fragment(main, ProfileFragment.class).getView().findViewById(R.id.txtManageAddressList).performClick();
        return (ManageAddressActivity) host.follow();
    }

    /** The ids of user 1's addresses on the server. */
    static List<Integer> serverIds(AppHost host) {
        // Ids are collected in table order, which the equality with Arrays.asList(1) and with an
        // empty list relies on.
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : host.server.table("addresses")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == 1) ids.add(e.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    private static ShowMessageSheet sheet(FragmentActivity activity) {
        return fragment(activity, ShowMessageSheet.class);
    }

    /**
     * Returns the first visible fragment of the given type. When none is visible, it throws
     * AssertionError instead of returning null, so a missing sheet fails at the lookup.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("no visible " + type.getSimpleName());
    }

    /** The row at this position, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        // Measures and lays out the list at a fixed 1080×1920 so its rows are bound before they
        // are read. getChildAt counts views on screen, so position matches the adapter position
        // only while the first row is at the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The text of the snackbar showing now, or null. */
    public static String snackbarText(Activity activity) {
        // Searches the window's decor view, since the snackbar is not inside the activity's
        // content layout; returns null when no snackbar is showing.
        View text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
