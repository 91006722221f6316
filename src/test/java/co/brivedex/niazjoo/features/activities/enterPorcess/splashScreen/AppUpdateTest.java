/*
 * Checks the update prompt that the splash screen raises, with the server's app_version row edited
 * before each launch. launchToSheet starts SplashScreen as the launcher would and waits for
 * NeedUpdateSheet to attach, and sheet and button reach into it. download taps the direct link and
 * waits until an activity was started and the progress dialog has closed. read resolves the
 * installer's content uri through the app's content resolver, so the bytes can be compared with
 * the file the server serves.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.NeedUpdateSheet;
import co.brivedex.niazjoo.features.activities.enterPorcess.login.LoginActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job "app update": application/start reports a newer version, the splash screen shows NeedUpdateSheet, and
 * its buttons follow the server's direct link (download, then Android's installer), market link and mandatory flag.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anOptionalUpdateDownloadsThePackageOpensTheMarketOrGoesOn() throws Exception {
        // Each test sets last_version to 2 before launch, and launchToSheet waits until the sheet
        // is attached.
        appVersion().addProperty("last_version", 2);
        Activity splash = launchToSheet();
        NeedUpdateSheet sheet = sheet(splash);
        assertTrue(sheet.isCancelable());

        Intent install = download(sheet);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.example.app.provider", install.getData().getAuthority());
        // The installer gets a content uri, and without the read grant flag it could not open it.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The installer reads, through the FileProvider, the very package the server serves.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/update.apk")), read(install));
        // Downloading leaves the splash screen open. Only the later button moves on, as checked
        // below.
        assertFalse(splash.isFinishing());

        button(sheet, R.id.btnMarket).performClick();
        Intent market = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market intent carries the server's market_link unchanged as its data.
        assertEquals(appVersion().get("market_link").getAsString(), market.getDataString());

        button(sheet, R.id.btnLater).performClick();
        AppHost.idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aMandatoryUpdateCannotBePutOffAndShowsOnlyTheLinksGiven() {
        appVersion().addProperty("last_version", 2);
        appVersion().addProperty("mandatory", 1);
        // An empty market_link goes with the market button being gone, while the direct button
        // stays visible.
        appVersion().addProperty("market_link", "");
        Activity splash = launchToSheet();
        NeedUpdateSheet sheet = sheet(splash);

        assertFalse(sheet.isCancelable());
        assertEquals(View.GONE, button(sheet, R.id.btnLater).getVisibility());
        assertEquals(View.GONE, button(sheet, R.id.btnMarket).getVisibility());
        assertEquals(View.VISIBLE, button(sheet, R.id.btnDirect).getVisibility());
        // Back on the sheet, as the user presses it.
        sheet.getDialog().onBackPressed();
        AppHost.idle();
        // Back starts nothing and the sheet stays added, which matches isCancelable being false.
        assertNull(shadowOf(host.app()).getNextStartedActivity());
        assertTrue(sheet.isAdded());
    }

    @Test
    public void theProgressOfAPackageAbove21MbEndsAtAHundred() throws Exception {
        appVersion().addProperty("last_version", 2);
        // A zero-filled 22,000,000-byte package replaces the served update.apk, and the progress
        // dialog must still end at 100.
        host.server.uploads.put("update.apk", new byte[22_000_000]);
        Activity splash = launchToSheet();
        download(sheet(splash));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
    }

    private JsonObject appVersion() {
        return host.server.db.getAsJsonObject("app_version");
    }

    /** Starts the app as the launcher does and waits for the splash screen to show the update sheet. */
    private Activity launchToSheet() {
        // The intent is built with MAIN and LAUNCHER so that SplashScreen starts the same way as
        // from the home screen.
        Activity splash = host.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(host.app(), SplashScreen.class));
        AppHost.waitUntil(() -> ((FragmentActivity) splash).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NeedUpdateSheet));
        return splash;
    }

    private static NeedUpdateSheet sheet(Activity splash) {
        // findFirst().get() throws when no sheet is attached, so call this only after
        // launchToSheet.
        return (NeedUpdateSheet) ((FragmentActivity) splash).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NeedUpdateSheet).findFirst().get();
    }

    private static View button(NeedUpdateSheet sheet, int id) {
        return sheet.getView().findViewById(id);
    }

    /** Taps "direct download" and waits for the package to go to the installer; returns the installer's intent. */
    private Intent download(NeedUpdateSheet sheet) {
        button(sheet, R.id.btnDirect).performClick();
        // The wait ends when an activity was started, the latest dialog is the ProgressDialog and
        // it no longer shows. peek leaves the intent queued for the get below.
        AppHost.waitUntil(() -> shadowOf(host.app()).peekNextStartedActivity() != null
                && ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(host.app()).getNextStartedActivity();
    }

    /** The package the installer is given: the provider must resolve its uri to the file the task wrote. */
    private byte[] read(Intent install) throws Exception {
        // The cursor's DISPLAY_NAME has to name a file in the app's external Downloads dir, and
        // its SIZE has to match that file's length. Together they tie the uri to the file that was
        // written.
        try (Cursor c = host.app().getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            File file = new File(host.app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
            return Files.readAllBytes(file.toPath());
        }
    }
}
