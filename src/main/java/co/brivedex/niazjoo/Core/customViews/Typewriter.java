/*
 * Types text out by posting a Runnable on a main-thread Handler; each run shows one more character
 * and posts itself again until the whole text is shown.
 */
package co.brivedex.niazjoo.Core.customViews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that types its text out one character at a time.
 */
public class Typewriter extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence text;
    private int index;
    /**
     * Milliseconds between characters; a change through setCharacterDelay takes effect on the next
     * post.
     */
    private long delay = 500;

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // The pre-increment makes the first run show one character: for "abc" the runs show a,
            // ab, abc and then stop.
            setText(text.subSequence(0, ++index));
            if (index < text.length())
                handler.postDelayed(characterAdder, delay);
        }
    };

    public Typewriter(Context context) {
        super(context);
    }

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharacterDelay(long millis) {
        delay = millis;
    }

    /**
     * Clears the view and shows text one more character every character delay.
     */
    public void animateText(CharSequence text) {
        this.text = text;
        index = 0;
        setText("");
        // Cancels any animation still pending so that two texts do not interleave.
        handler.removeCallbacks(characterAdder);
        if (text.length() > 0)
            handler.postDelayed(characterAdder, delay);
    }
}
