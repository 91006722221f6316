/*
 * The start command (see README): boots App and the manifest's launcher activity in Robolectric with the
 * server stand-in running, lets the splash screen route, and writes what the screen it lands on shows
 * (its visible texts, and a picture drawn with Robolectric's native graphics) under target/start/.
 * Its name matches no test pattern, so only `mvn -B test -Dtest=StartApp` runs it.
 */
package backend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.brivedex.niazjoo.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        String token = System.getProperty("start.token");
        if (token != null && !token.isEmpty()) host.signIn(token);
        Activity screen = host.launch();
        // Gives the screen's first requests time to come back.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            AppHost.idle();
            Thread.sleep(50);
        }
        File dir = new File("target/start");
        dir.mkdirs();
        StringBuilder texts = new StringBuilder(screen.getClass().getName()).append('\n');
        collect(screen.getWindow().getDecorView(), texts);
        Files.write(new File(dir, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: landed on " + texts);
        host.close();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) out.append(text).append('\n');
            else if (hint != null && hint.length() > 0) out.append('[').append(hint).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
