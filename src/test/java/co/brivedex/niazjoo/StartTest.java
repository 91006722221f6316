/*
 * Drives the splash screen through each way it can route, against the in-test server that AppHost
 * holds. The routes are: no session, a session the server knows, a stale token, Back pressed while
 * the start reply is held back, and a newer app version on the server. Each test builds a fresh
 * AppHost in setUp and closes it in tearDown, so changes such as server.delay or the app_version
 * row stay within one test. Where a session matters, signIn runs before the splash screen is
 * started.
 */
package co.brivedex.niazjoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import co.brivedex.niazjoo.Sheets.NeedUpdateSheet;
import co.brivedex.niazjoo.features.activities.enterPorcess.login.LoginActivity;
import co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen.SplashScreen;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The job "start": the splash screen asks application/start and routes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
    public void noSessionGoesToLogin() {
        assertEquals(LoginActivity.class, host.launch().getClass());
    }

    @Test
    public void aSessionTheServerKnowsGoesToMain() {
        host.signIn("token-user-1");
        assertEquals(MainActivity.class, host.launch().getClass());
    }

    @Test
    public void aStaleSessionOpensLoginOnce() {
        host.signIn("token-of-nobody");
        // The splash screen is started directly rather than through launch, so every intent it
        // starts stays queued on the application shadow for the loop below.
        Activity splash = host.start(new Intent(host.app(), SplashScreen.class));
        AppHost.waitUntil(splash::isFinishing);
        // Drains every queued start, not just the next one, so a second login start would push the
        // count past 1 and fail the test.
        int logins = 0;
        Intent started;
        while ((started = shadowOf(host.app()).getNextStartedActivity()) != null) {
            assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
            logins++;
        }
        assertEquals(1, logins);
    }

    @Test
    public void backOnTheSplashScreenRoutesNowhere() {
        host.signIn("token-user-1");
        // Holds the server's reply back so that the Back press and the destroy below both happen
        // before the start answer can arrive.
        host.server.delay = 500;
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        Activity splash = controller.get();
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.pause().stop().destroy();
        // Idles in wall-clock time for 1.5 s so the held-back reply can come in after destruction.
        // The main looper is then advanced 7 s so any timed step also runs; neither may start an
        // activity.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) AppHost.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(host.app()).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionShowsTheUpdateSheet() {
        // Setting last_version to 2 in the server's app_version row is what makes the installed
        // app count as out of date in this test.
        host.server.db.getAsJsonObject("app_version").addProperty("last_version", 2);
        Activity splash = host.start(new Intent(host.app(), SplashScreen.class));
        AppHost.waitUntil(() -> ((FragmentActivity) splash).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NeedUpdateSheet));
        // The update sheet must sit over a splash screen that is still alive; routing on to
        // another screen would have finished it.
        assertTrue(!splash.isFinishing());
    }
}
