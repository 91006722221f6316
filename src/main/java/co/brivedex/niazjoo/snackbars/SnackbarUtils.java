/*
 * Shows a long-duration Snackbar in the app's background colour, with no padding, writing the
 * message into the Snackbar's own text view.
 */
package co.brivedex.niazjoo.snackbars;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import co.brivedex.niazjoo.R;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {


    public static void showSnackbar(Context context, View view, String message) {
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView text = layout.findViewById(R.id.snackbar_text);
        // The "" + message concatenation turns a null message into the text "null".
        text.setText("" + message);
        layout.setBackgroundColor(context.getResources().getColor(R.color.bg_SnkBar));
        layout.setPadding(0, 0, 0, 0);
        // Direction 1 is View.LAYOUT_DIRECTION_RTL, so the bar lays out right to left.
        layout.setLayoutDirection(1);
        snackbar.show();
    }


}
