package co.brivedex.niazjoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import co.brivedex.niazjoo.Sheets.SortSheet;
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
        forgetSingletons();
        // ButterKnife's click debounce is one static flag, set again by a message on the main looper; a test that
        // ends right after a click leaves it cleared (Robolectric drops that message), so every later click would be lost.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // An error no subscriber handles crashes the app on a device; here it is kept and fails the test in close().
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(unhandled::add);
        server = BackendServer.start();
        // Read when the graph first builds Retrofit, which happens at the first screen's injection.
        System.setProperty("niazjoo.baseUrl", server.baseUrl());
    }

    /**
     * The app keeps process-wide singletons (repositories in a static "instance" field, holding the ApiInterface of
     * the graph that made them). Robolectric keeps static fields from one test to the next, so they would still
     * talk to the previous test's server: every such field of the app's classes loaded so far is cleared, as a
     * new process would have it (the Application of this test is kept).
     */
    private static void forgetSingletons() throws Exception {
        ClassLoader loader = AppHost.class.getClassLoader();
        java.lang.reflect.Method isLoaded;
        try {
            isLoaded = loader.getClass().getMethod("isClassLoaded", String.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        java.io.File root = new java.io.File(loader.getResource("co/brivedex/niazjoo/App.class").toURI())
                .getParentFile().getParentFile().getParentFile().getParentFile();
        List<java.io.File> dirs = new ArrayList<>();
        dirs.add(new java.io.File(root, "co/brivedex/niazjoo"));
        while (!dirs.isEmpty()) {
            java.io.File[] files = dirs.remove(dirs.size() - 1).listFiles();
            if (files == null) continue;
            for (java.io.File f : files) {
                if (f.isDirectory()) dirs.add(f);
                if (!f.getName().endsWith(".class")) continue;
                String name = root.toURI().relativize(f.toURI()).getPath().replace('/', '.').replaceAll("\\.class$", "");
                if (!(Boolean) isLoaded.invoke(loader, name)) continue;
                Class<?> c = Class.forName(name, false, loader);
                for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (!java.lang.reflect.Modifier.isStatic(mod) || java.lang.reflect.Modifier.isFinal(mod)
                            || field.getType() == Object.class || !field.getType().isAssignableFrom(c)) continue;
                    field.setAccessible(true);
                    if (field.get(null) != RuntimeEnvironment.getApplication()) field.set(null, null);
                }
            }
        }
    }

    private final List<Throwable> unhandled = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void close() {
        for (ActivityController<? extends Activity> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that already finished itself
            }
        }
        server.stop();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        if (!unhandled.isEmpty()) throw new AssertionError("unhandled error in the app", unhandled.get(0));
    }

    public App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Stores the seeded session of the user with this token, as a finished sign-in leaves it. */
    public void signIn(String token) {
        CurrencyProvider session = new CurrencyProvider(app());
        session.setToken(token);
        // OtpCode.saveSession also keeps the signed-in user (the screens read the user's city from it).
        for (com.google.gson.JsonElement e : server.table("users")) {
            com.google.gson.JsonObject user = e.getAsJsonObject();
            if (user.has("token") && !user.get("token").isJsonNull() && user.get("token").getAsString().equals(token)) {
                co.brivedex.niazjoo.data.menu.AppMenu.Results data = new co.brivedex.niazjoo.data.menu.AppMenu.Results();
                data.setUser(new com.google.gson.Gson().fromJson(user, co.brivedex.niazjoo.Models.BaseModel.User.class));
                session.setUserData(data);
            }
        }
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
        // Robolectric hands the newest intent out first; the older ones are dropped.
        Intent next = shadowOf(app()).getNextStartedActivity();
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drain
        }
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

    /** The user leaves a started activity for another app (e.g. a bank page in the browser) and comes back to it. */
    public void leaveAndReturn(Activity activity) {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == activity) {
                c.pause().stop().restart().resume();
                idle();
                return;
            }
        }
        throw new IllegalArgumentException("not started by this host: " + activity);
    }

    /** The screen turns: the system builds the activity again from its saved state; returns the new one. */
    public Activity turn(Activity activity) {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == activity) {
                c.recreate();
                idle();
                return c.get();
            }
        }
        throw new IllegalArgumentException("not started by this host: " + activity);
    }

    /** The user goes back from a started activity: it finishes, and the system destroys it. */
    public void back(Activity activity) {
        activity.onBackPressed();
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == activity) {
                c.pause().stop().destroy();
                idle();
                return;
            }
        }
        throw new IllegalArgumentException("not started by this host: " + activity);
    }

    /** Adds copies of this row of the server's table, ids 101 on, the field of each named by the format (%02d: its number). */
    public void addCopies(String table, int id, int count, String field, String format) {
        for (int i = 1; i <= count; i++) {
            com.google.gson.JsonObject row = server.find(table, id).deepCopy();
            row.addProperty("id", 100 + i);
            row.addProperty(field, String.format(format, i));
            server.table(table).add(row);
        }
    }

    /** The server can't read this row (its field is gone) while the action's requests run, then has it back. */
    public void breakRowDuring(String table, int id, String field, Runnable action) {
        com.google.gson.JsonObject row = server.find(table, id);
        com.google.gson.JsonElement value = row.remove(field);
        action.run();
        settle();
        row.add(field, value);
    }

    /** Lets the app's requests run out: nothing in flight and no answer for 300 ms. */
    public void settle() {
        waitUntil(() -> server.inFlight.get() == 0 && System.currentTimeMillis() - server.lastAnswer > 300);
    }

    /** The user allows what the activity asked for last: Android grants it and answers the activity. */
    public static void allow(Activity activity) {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        idle();
    }

    /** The screen the main activity shows: the last fragment in its container that is not hidden. */
    public static Fragment shown(FragmentActivity main) {
        Fragment top = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) top = f;
        }
        return top;
    }

    /** The titles of the rows this list of the shown screen lays out; none while it is absent or not visible. */
    public static List<String> titles(FragmentActivity main, int list) {
        List<String> out = new ArrayList<>();
        View screen = shown(main).getView();
        RecyclerView rv = screen == null ? null : screen.findViewById(list);
        if (rv == null || rv.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString());
        }
        return out;
    }

    /** Opens the shown screen's sort sheet and taps the option with this label. */
    public static void sortBy(FragmentActivity main, String label) {
        shown(main).getView().findViewById(R.id.txtSort).performClick();
        idle();
        SortSheet sheet = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SortSheet) sheet = (SortSheet) f;
        RecyclerView options = sheet.getDialog().findViewById(R.id.recycler);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.text);
            if (label.contentEquals(option.getText())) option.performClick();
        }
        idle();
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
