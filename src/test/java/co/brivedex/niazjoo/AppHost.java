package co.brivedex.niazjoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way Android starts it, inside Robolectric: App from the manifest, the launcher activity,
 * and the activities it starts, against a fresh server stand-in (stubs/server) on 127.0.0.1.
 */
public final class AppHost {
    public final BackendServer server;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public AppHost() throws Exception {
        server = BackendServer.start();
        // Read when the graph first builds Retrofit, which happens at the first screen's injection.
        System.setProperty("niazjoo.baseUrl", server.baseUrl());
    }

    public void close() {
        for (ActivityController<? extends Activity> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that already finished itself
            }
        }
        server.stop();
    }

    public App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Stores the seeded session of the user with this token, as a finished sign-in leaves it. */
    public void signIn(String token) {
        new CurrencyProvider(app()).setToken(token);
    }

    /** Starts the launcher activity and follows the screens it opens until one stays; returns that one. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), SplashScreen.class);
        Activity splash = start(intent);
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null || splash.isFinishing());
        return follow();
    }

    /** Creates and resumes the activity for an intent, as the system would. */
    public Activity start(Intent intent) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent);
        controllers.add(c);
        c.setup();
        idle();
        return c.get();
    }

    /** Starts the activity the app asked for last (the newest startActivity call), or null. */
    public Activity follow() {
        Intent next = null;
        Intent i;
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) next = i;
        return next == null ? null : start(next);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run, with the network calls the app makes, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
