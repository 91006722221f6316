package co.brivedex.niazjoo.features.activities.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.features.activities.enterPorcess.login.LoginActivity;
import co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen.SplashScreen;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job "crash screen": on a crash CustomActivityOnCrash starts ForceCloseActivity with its config, and the
 * screen's button restarts the app or closes it as that config says. The library ends the process with
 * System.exit(10) after either; here that exit is refused (and counted) so the test JVM lives on.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceCloseActivityTest {
    private AppHost host;
    private Thread.UncaughtExceptionHandler handlerBefore;
    private int exits;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        handlerBefore = Thread.getDefaultUncaughtExceptionHandler();
        // What the library's init provider does at start-up (the config is App's, applied in App.onCreate).
        CustomActivityOnCrash.install(host.app());
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
        // The config is static: the next test's App starts from the library's default again.
        CustomActivityOnCrash.setConfig(new CaocConfig());
        host.close();
    }

    @Test
    public void aCrashShowsTheCrashScreenAndItsButtonRestartsTheApp() throws Exception {
        Activity login = host.launch();
        assertEquals(LoginActivity.class, login.getClass());

        Intent shown = crash();
        assertEquals(ForceCloseActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(1, exits);

        Activity screen = host.start(shown);
        assertTrue(!screen.isFinishing());
        clickOnce(screen.findViewById(R.id.force_close_back));
        Intent restart = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(2, exits);
    }

    @Test
    public void withoutTheRestartButtonInItsConfigTheCrashScreenOnlyCloses() throws Exception {
        CaocConfig.Builder.create().errorActivity(ForceCloseActivity.class).showRestartButton(false).apply();
        host.launch();
        Activity screen = host.start(crash());
        clickOnce(screen.findViewById(R.id.force_close_back));
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(host.app()).getNextStartedActivity());
        assertEquals(2, exits);

        // Opened without the library's config there is nothing to do: the screen ends at once.
        Activity bare = host.start(new Intent(host.app(), ForceCloseActivity.class));
        assertTrue(bare.isFinishing());
    }

    /** Crashes a background thread; returns the activity intent the crash handler started. */
    private Intent crash() throws Exception {
        shadowOf(host.app()).clearNextStartedActivities();
        refusingExit(() -> {
            Thread t = new Thread(() -> {
                throw new IllegalStateException("test crash");
            });
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        Intent started = shadowOf(host.app()).getNextStartedActivity();
        assertNull(shadowOf(host.app()).getNextStartedActivity());
        return started;
    }

    private void clickOnce(View button) {
        refusingExit(button::performClick);
        AppHost.idle();
    }

    /** Runs the action with System.exit refused: the exit throws a SecurityException, counted here. */
    @SuppressWarnings("removal")
    private void refusingExit(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exits++;
                throw new SecurityException("exit " + status + " refused in the test");
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // the library's System.exit after the restart or close
        } finally {
            System.setSecurityManager(before);
        }
    }
}
