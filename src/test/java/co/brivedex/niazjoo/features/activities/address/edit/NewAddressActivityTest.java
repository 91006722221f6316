/*
 * Covers adding and editing an address from the address list that ManageAddressActivityTest.open
 * reaches, and the checks the form makes before saving. setUp grants the location permissions,
 * opens the list and waits for the user's two seeded addresses, so every test starts with address
 * ids 1 and 2 on the server. Province and city are chosen through their sheets with
 * ChangeCitySheetTest.pick. Saved rows are then read back from the server's addresses table, and
 * the list is checked again after host.leaveAndReturn(manage).
 */
package co.brivedex.niazjoo.features.activities.address.edit;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.changeCity.ChangeCitySheetTest;
import co.brivedex.niazjoo.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.niazjoo.features.activities.address.manage.ManageAddressActivityTest;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.FragmentActivity;

import static co.brivedex.niazjoo.features.activities.address.manage.ManageAddressActivityTest.row;
import static co.brivedex.niazjoo.features.activities.address.manage.ManageAddressActivityTest.rowText;
import static co.brivedex.niazjoo.features.activities.address.manage.ManageAddressActivityTest.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job "add or edit an address", from the address list: province and city from their sheets, phone and text,
 * saved with users/addresses/save. No map loads here (no Play services), so the point saved is the one the code
 * sends when the map reported none (0, 0).
 */
@RunWith(RobolectricTestRunner.class)
public class NewAddressActivityTest {
    private AppHost host;
    private ManageAddressActivity manage;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn("token-user-1");
        // The user lets the app use the location (the permission dialog is Android's).
        shadowOf(host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The helper signs in from the start screen and goes through the profile tab, so this form
        // is reached the way a user would reach it.
        manage = ManageAddressActivityTest.open(host);
        list = manage.findViewById(R.id.rvOrderAddress);
        // Waiting for exactly 2 rows fixes the base that the later counts of 3 (after an add) and
        // 2 (after an edit) are measured from.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anAddressAddedThroughTheSheetsAppearsInTheListWithItsCity() {
        NewAddressActivity add = openAdd();
        pick(add, "txtState", "اصفهان");
        assertEquals("اصفهان", text(add, R.id.txtState));
        pick(add, "txtCity", "کاشان");
        assertEquals("کاشان", text(add, R.id.txtCity));
        ((EditText) add.findViewById(R.id.edtPhone)).setText("03155443322");
        ((EditText) add.findViewById(R.id.edtAddress)).setText("کاشان، خیابان امیرکبیر، پلاک ۳");
        // The add form is saved through layoutNext; the edit test below saves through btn instead.
        add.findViewById(R.id.layoutNext).performClick();
        AppHost.waitUntil(add::isFinishing);
        assertEquals("آدرس اضافه شد", ShadowToast.getTextOfLatestToast());

        // The new row is looked up as id 3, the next after the two seeded ones. user_id 1 comes
        // from the session, and 502 is the seeded id of the city picked by its title.
        JsonObject saved = host.server.find("addresses", 3);
        assertEquals(1, saved.get("user_id").getAsInt());
        assertEquals(502, saved.get("city_id").getAsInt());
        assertEquals("03155443322", saved.get("contact_number").getAsString());
        // A delta of 0 requires lat and lng to be exactly 0, the value sent when no map point was
        // reported.
        assertEquals(0, saved.get("lat").getAsDouble(), 0);
        assertEquals(0, saved.get("lng").getAsDouble(), 0);

        host.leaveAndReturn(manage);
        // The new address must be the third row, at position 2; its title is its city because none
        // was typed.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("کاشان", rowText(list, 2, R.id.txt_title));
        assertEquals("کاشان، خیابان امیرکبیر، پلاک ۳", rowText(list, 2, R.id.txt_address));
    }

    @Test
    public void anEditedAddressKeepsItsIdAndTheListShowsTheChange() {
        row(list, 0).findViewById(R.id.img_edit).performClick();
        NewAddressActivity edit = (NewAddressActivity) host.follow();
        assertEquals("تهران", text(edit, R.id.txtState));
        assertEquals("تهران", text(edit, R.id.txtCity));
        assertEquals("تهران، خیابان شریعتی، کوچه یاس، پلاک ۸", text(edit, R.id.edtAddress));
        assertEquals("02188776655", text(edit, R.id.edtPhone));

        ((EditText) edit.findViewById(R.id.edtAddress)).setText("تهران، خیابان شریعتی، کوچه یاس، پلاک ۱۰");
        // The edit form is saved through btn, whereas the add form uses layoutNext.
        edit.findViewById(R.id.btn).performClick();
        AppHost.waitUntil(edit::isFinishing);
        assertEquals("آدرس ویرایش شد", ShadowToast.getTextOfLatestToast());
        // Still two rows, so the save updated id 1 in place instead of inserting; city 301 is the
        // seeded city that was kept.
        assertEquals(2, host.server.table("addresses").size());
        JsonObject saved = host.server.find("addresses", 1);
        assertEquals("تهران، خیابان شریعتی، کوچه یاس، پلاک ۱۰", saved.get("address").getAsString());
        assertEquals(301, saved.get("city_id").getAsInt());

        host.leaveAndReturn(manage);
        // The row count stays 2 after an edit, so the test waits for the changed address text
        // rather than for a count.
        AppHost.waitUntil(() -> rowText(list, 0, R.id.txt_address).endsWith("۱۰"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theFormRefusesWhatTheCodeChecksAndShowsTheServersRefusal() {
        NewAddressActivity add = openAdd();
        // The city list needs a province first.
        add.findViewById(R.id.txtCity).performClick();
        AppHost.idle();
        assertEquals(add.getString(R.string.StateError), snackbarText(add));
        // With a province missing and no city chosen, saving stops at CityError before the address
        // text is checked.
        add.findViewById(R.id.layoutNext).performClick();
        AppHost.idle();
        assertEquals(add.getString(R.string.CityError), snackbarText(add));

        pick(add, "txtState", "تهران");
        pick(add, "txtCity", "کرج");
        // With province and city set but no address, the required-field error shows both in the
        // snackbar and on the EditText, and the table still has 2 rows.
        add.findViewById(R.id.layoutNext).performClick();
        AppHost.idle();
        assertEquals(add.getString(R.string.error_field_required), snackbarText(add));
        assertEquals(add.getString(R.string.error_field_required), ((EditText) add.findViewById(R.id.edtAddress)).getError());
        assertEquals(2, host.server.table("addresses").size());

        // The session ended on the server (signed in elsewhere): its words show and the screen stays.
        host.server.find("users", 1).addProperty("token", "token-elsewhere");
        ((EditText) add.findViewById(R.id.edtAddress)).setText("کرج، گوهردشت");
        // Changing user 1's token on the server makes the app's stored token unknown to it. The
        // save is refused with the server's message, the screen stays open and no row is added.
        add.findViewById(R.id.layoutNext).performClick();
        AppHost.waitUntil(() -> "ابتدا وارد حساب کاربری شوید".equals(snackbarText(add)));
        assertFalse(add.isFinishing());
        assertEquals(2, host.server.table("addresses").size());
    }

    private NewAddressActivity openAdd() {
        manage.findViewById(R.id.layoutAddAddress).performClick();
        return (NewAddressActivity) host.follow();
    }

    /** Taps the label (txtState or txtCity) and the row with this title in the list sheet it opens. */
    private static void pick(FragmentActivity activity, String label, String title) {
        // Maps the label name to its view id; any name other than txtState is treated as txtCity.
        ChangeCitySheetTest.pick(activity, activity.findViewById(label.equals("txtState") ? R.id.txtState : R.id.txtCity), title);
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
