/*
 * Drives the profile edit screen end to end under Robolectric against the AppHost's in-memory
 * server. Each test signs in, opens the profile tab, taps its edit button and waits for the
 * server's answer to fill the form before changing anything. Saves are started by clicking
 * cvEditProfile and checked by polling the server's users row with AppHost.waitUntil, because the
 * request finishes later than the click. The helpers share the fields main and profile, which
 * openEdit sets, so openEdit must run before chooseSource, pick, assertSaveRefused or
 * openEditFromProfile. Avatar tests return picker results through the activity shadow, and refused
 * saves are read from the snackbar.
 */
package co.brivedex.niazjoo.features.fragments.profile.edit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.CalenderSheet;
import co.brivedex.niazjoo.Sheets.ShowMessageSheet;
import co.brivedex.niazjoo.Sheets.changeCity.ChangeCitySheetTest;
import co.brivedex.niazjoo.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragment;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragmentTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static co.brivedex.niazjoo.features.activities.address.manage.ManageAddressActivityTest.row;
import static co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragmentTest.fragment;
import static co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragmentTest.snackbarText;
import static co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragmentTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job "edit the profile": users/profile fills the form; birth date, province, city and avatar come from their
 * sheets and pickers; saved as the multipart users/update, after which the profile tab reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditFragmentTest {
    /**
     * A fresh AppHost per test, made in setUp and closed in tearDown, so server rows one test
     * changes don't carry into the next.
     */
    private AppHost host;
    /**
     * main and profile stay null until openEdit sets them; every helper below reads them.
     */
    private MainActivity main;
    private ProfileFragment profile;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Signing in before any launch means the main screen starts with a session, and the tests
        // then read and expect users row 1.
        host.signIn("token-user-1");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anEditSavedShowsOnTheProfileAfterTheReload() {
        // openEdit returns only once the name field holds the server's first name, so these
        // asserts read loaded values rather than empty fields.
        ProfileEditFragment edit = openEdit();
        assertEquals("رضایی", text(edit, R.id.edtFamily));
        assertEquals("09121234567", text(edit, R.id.txtMobile));
        assertEquals("02188776655", text(edit, R.id.edtPhone));
        assertEquals("ali@example.com", text(edit, R.id.edtEmail));
        assertEquals("1370/05/09", text(edit, R.id.txtProfileBirth));
        assertEquals("تهران", text(edit, R.id.txtStates));
        assertEquals("تهران", text(edit, R.id.txtCitys));
        AppCompatSpinner gender = edit.getView().findViewById(R.id.spProfileGender);
        // Two genders are offered; selecting index 1 below picks the second, which the saved row
        // later shows as gender id 2.
        assertEquals(2, gender.getAdapter().getCount());
        assertEquals("مرد", gender.getSelectedItem().toString());

        ((EditText) edit.getView().findViewById(R.id.edtName)).setText("رضا");
        // Idling lets the spinner's selection callback run before the next click.
        gender.setSelection(1);
        AppHost.idle();
        edit.getView().findViewById(R.id.txtProfileBirth).performClick();
        AppHost.idle();
        // fragment() returns the visible CalenderSheet or fails with an AssertionError if the
        // birth-date click didn't open it.
        CalenderSheet calendar = fragment(main, CalenderSheet.class);
        ((NumberPicker) calendar.getView().findViewById(R.id.npYear)).setValue(1375);
        ((NumberPicker) calendar.getView().findViewById(R.id.npMonth)).setValue(7);
        ((NumberPicker) calendar.getView().findViewById(R.id.npDay)).setValue(15);
        // Confirming writes year, month and day zero padded: 1375, 7 and 15 become 1375/07/15, as
        // asserted next.
        calendar.getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.idle();
        assertEquals("1375/07/15", text(edit, R.id.txtProfileBirth));

        edit.getView().findViewById(R.id.cvEditProfile).performClick();
        // user is the server's live row, so the lambda below sees the change once the save lands;
        // first_name is the field watched because only the save changes it.
        JsonObject user = host.server.find("users", 1);
        AppHost.waitUntil(() -> "رضا".equals(user.get("first_name").getAsString()));
        assertEquals("1375/07/15", user.get("birth_date").getAsString());
        assertEquals(2, user.getAsJsonObject("gender").get("id").getAsInt());
        // City 301 is still the one loaded from the profile, since no city was picked in this
        // test.
        assertEquals(301, user.getAsJsonObject("city").get("id").getAsInt());
        // Back on the profile tab, which reloads when the edit screen reports the change on the bus.
        AppHost.waitUntil(() -> profile.isVisible() && "رضا رضایی".equals(text(profile, R.id.txtName)));
    }

    @Test
    public void aPickedGalleryImageIsUploadedAsTheAvatar() throws Exception {
        // The photo is read from a stub file so the stored upload can be compared byte for byte.
        byte[] photo = Files.readAllBytes(Paths.get("stubs/server/files/market_1_photo.png"));
        ProfileEditFragment edit = openEdit();
        // chooseSource returns the intent the gallery button started: a GET_CONTENT request for
        // any image type.
        Intent pick = chooseSource(edit, R.id.btnGallery);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The gallery (another app) hands back a content Uri of the chosen image.
        Uri chosen = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // Registering the stream makes opening this Uri through the content resolver yield the
        // photo bytes.
        shadowOf(host.app().getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(photo));
        // Delivers RESULT_OK with the Uri as data to the intent the picker started, as the gallery
        // would on return.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        AppHost.idle();

        edit.getView().findViewById(R.id.cvEditProfile).performClick();
        assertUploaded(photo);
    }

    @Test
    public void aCameraPhotoIsUploadedAndARemovedAvatarIsGone() throws Exception {
        byte[] photo = Files.readAllBytes(Paths.get("stubs/server/files/market_2_photo.png"));
        ProfileEditFragment edit = openEdit();
        Intent capture = chooseSource(edit, R.id.btnCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app (a device) writes its photo where the picker asked: the file the FileProvider Uri
        // names in the app's cache (provider_paths.xml).
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The authority shows the Uri is the FileProvider's; its last path segment is taken as the
        // file name under the cache directory, where the test writes the photo itself.
        assertEquals("co.brivedex.niazjoo.multipicker.fileprovider", output.getAuthority());
        Files.write(new File(host.app().getCacheDir(), output.getLastPathSegment()).toPath(), photo);
        // No data intent: the camera returns no Uri, so the fragment has to read back the file it
        // named in EXTRA_OUTPUT.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        AppHost.idle();
        edit.getView().findViewById(R.id.cvEditProfile).performClick();
        assertUploaded(photo);

        // Removed after confirming, then saved.
        AppHost.waitUntil(profile::isVisible);
        // Reuses profile and main from the first openEdit and waits again for the form to be
        // filled.
        edit = openEditFromProfile();
        edit.getView().findViewById(R.id.txtDeletAvatar).performClick();
        AppHost.idle();
        // The delete asks through a ShowMessageSheet; its confirm button applies the removal
        // before the save.
        fragment(main, ShowMessageSheet.class).getView().findViewById(R.id.btnConfirm).performClick();
        AppHost.idle();
        edit.getView().findViewById(R.id.cvEditProfile).performClick();
        // The removed avatar is stored as JSON null, so the check is isJsonNull rather than a
        // missing key.
        AppHost.waitUntil(() -> host.server.find("users", 1).get("avatar").isJsonNull());
    }

    @Test
    public void theFormRefusesWhatTheCodeChecks() {
        // Province and city are cleared on the live server row before opening, so the form loads
        // with neither chosen.
        JsonObject user = host.server.find("users", 1);
        user.add("province", JsonNull.INSTANCE);
        user.add("city", JsonNull.INSTANCE);
        ProfileEditFragment edit = openEdit();

        // Province before city: the city list doesn't open, and saving asks for the province.
        edit.getView().findViewById(R.id.txtCitys).performClick();
        AppHost.idle();
        // No CityStateListSheet among the fragments proves the city click did nothing without a
        // province.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertTrue(!(f instanceof CityStateListSheet));
        }
        // With both missing, the province message appears, so the province check runs before the
        // city check.
        assertSaveRefused(edit, main.getString(R.string.StateError));
        pick(edit, R.id.txtStates, "اصفهان");
        // Each missing value is then filled in turn, leaving the next check as the only one that
        // can refuse: city, name, family, then email.
        assertSaveRefused(edit, main.getString(R.string.CityError));
        pick(edit, R.id.txtCitys, "کاشان");

        ((EditText) edit.getView().findViewById(R.id.edtName)).setText("");
        assertSaveRefused(edit, main.getString(R.string.error_field_required));
        // A missing name shows the required text both in the snackbar and as the field's own
        // error.
        assertEquals(main.getString(R.string.error_field_required), ((EditText) edit.getView().findViewById(R.id.edtName)).getError());
        ((EditText) edit.getView().findViewById(R.id.edtName)).setText("علی");
        ((EditText) edit.getView().findViewById(R.id.edtFamily)).setText("");
        assertSaveRefused(edit, main.getString(R.string.error_field_required));
        assertEquals(main.getString(R.string.error_field_required), ((EditText) edit.getView().findViewById(R.id.edtFamily)).getError());
        ((EditText) edit.getView().findViewById(R.id.edtFamily)).setText("رضایی");
        ((EditText) edit.getView().findViewById(R.id.edtEmail)).setText("ali@example");
        // A malformed address still gets the generic required-field snackbar, while the field
        // itself shows the email-check error.
        assertSaveRefused(edit, main.getString(R.string.error_field_required));
        assertEquals(main.getString(R.string.error_Email_check), ((EditText) edit.getView().findViewById(R.id.edtEmail)).getError());
        // City is still null on the server, so none of the refused clicks sent anything.
        assertTrue(user.get("city").isJsonNull());

        ((EditText) edit.getView().findViewById(R.id.edtEmail)).setText("");
        // An empty email passes; the save stores the ids of the picked rows, city 502 and province
        // 10, and the email as JSON null.
        edit.getView().findViewById(R.id.cvEditProfile).performClick();
        AppHost.waitUntil(() -> !user.get("city").isJsonNull());
        assertEquals(502, user.getAsJsonObject("city").get("id").getAsInt());
        assertEquals(10, user.getAsJsonObject("province").get("id").getAsInt());
        assertTrue(user.get("email").isJsonNull());
    }

    @Test
    public void aSaveTheServerRefusesShowsItsMessageAndKeepsTheForm() {
        ProfileEditFragment edit = openEdit();
        // The server no longer offers the gender the form holds.
        host.server.db.add("genders", new JsonArray());
        ((EditText) edit.getView().findViewById(R.id.edtName)).setText("رضا");
        // Only the name changed, but the server rejects the gender the form still sends and its
        // message becomes the snackbar.
        edit.getView().findViewById(R.id.cvEditProfile).performClick();
        AppHost.waitUntil(() -> "جنسیت معتبر نیست".equals(snackbarText(main)));
        // settle lets every pending answer finish, so visibility is checked after anything the
        // failure could trigger.
        host.settle();
        assertTrue(edit.isVisible());
        // first_name keeps its old value: the refused save wrote nothing.
        assertEquals("علی", host.server.find("users", 1).get("first_name").getAsString());
    }

    @Test
    public void aNewProvinceDropsTheCityOfTheOldOne() {
        ProfileEditFragment edit = openEdit();
        // Picking another province clears the city label, so the old province's city is no longer
        // held.
        pick(edit, R.id.txtStates, "اصفهان");
        assertEquals("اصفهان", text(edit, R.id.txtStates));
        assertEquals("", text(edit, R.id.txtCitys));
        assertSaveRefused(edit, main.getString(R.string.CityError));
        // The server keeps 301 because the refused save never reached it.
        assertEquals(301, host.server.find("users", 1).getAsJsonObject("city").get("id").getAsInt());
    }

    /** Signed in, from the start: the profile tab and its edit button; waits for users/profile to fill the form. */
    private ProfileEditFragment openEdit() {
        // open launches the main screen and taps the profile tab; the profile field keeps that tab
        // for later waits.
        profile = ProfileFragmentTest.open(host);
        // main is taken from the fragment so fragment lookups and permission answers use the same
        // activity.
        main = (MainActivity) profile.getActivity();
        return openEditFromProfile();
    }

    private ProfileEditFragment openEditFromProfile() {
        // imgEdit pushes the edit fragment; idling commits the transaction before the lookup.
        profile.getView().findViewById(R.id.imgEdit).performClick();
        AppHost.idle();
        ProfileEditFragment edit = fragment(main, ProfileEditFragment.class);
        // The name matching the server's first name shows users/profile has answered.
        AppHost.waitUntil(() -> text(edit, R.id.edtName).equals("علی"));
        // Every answer is in, so none refills the form after the test has changed it.
        host.settle();
        return edit;
    }

    /** The avatar button asks for storage; once the user allows it, its dialog and one of its sources; returns the picker's intent. */
    private Intent chooseSource(ProfileEditFragment edit, int button) {
        // CAMERA is granted on the application shadow before the click, so a camera source chosen
        // later already has it.
        shadowOf(host.app()).grantPermissions(Manifest.permission.CAMERA);
        edit.getView().findViewById(R.id.txtEditAvatar).performClick();
        AppHost.idle();
        // No dialog yet: the source chooser waits for the permission answer.
        assertNull(ShadowDialog.getLatestDialog());
        // AppHost.allow answers the pending request with a grant; only then does the latest dialog
        // become the source chooser.
        AppHost.allow(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        AppHost.idle();
        // Takes the intent the chosen source started for a result, which the tests later pass to
        // receiveResult.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    private void assertUploaded(byte[] photo) {
        JsonObject user = host.server.find("users", 1);
        // Waits until the server row holds an avatar value.
        AppHost.waitUntil(() -> !user.get("avatar").isJsonNull());
        // The stored avatar is the URL the stub server gives for the upload key avatar_1_1, and
        // the uploaded bytes must equal the photo.
        assertEquals(host.server.fileUrl("avatar_1_1"), user.get("avatar").getAsString());
        assertArrayEquals(photo, host.server.uploads.get("avatar_1_1"));
    }

    private void assertSaveRefused(ProfileEditFragment edit, String message) {
        // The message before has gone first: a snackbar queued behind another is only weakly held until it shows.
        for (int i = 0; i < 5 && snackbarText(main) != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        edit.getView().findViewById(R.id.cvEditProfile).performClick();
        // After the click, one second plus up to five more gives the message up to six seconds of
        // looper time to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 5 && !message.equals(snackbarText(main)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(message, snackbarText(main));
        // Still visible: a refused save never leaves the edit screen.
        assertTrue(edit.isVisible());
    }

    /** Taps the form's label and the row with this title in the list sheet it opens. */
    private void pick(ProfileEditFragment edit, int label, String title) {
        // ChangeCitySheetTest.pick clicks the given label and then the row with this title in the
        // sheet that opens.
        ChangeCitySheetTest.pick(main, edit.getView().findViewById(label), title);
    }
}
