/*
 * Builds one transparent dialog holding a loading indicator on first use and reuses it for every
 * later showLoading. showLoading and hideLoading each call the listener whether or not the
 * dialog's visibility changed. A back-press cancel reaches the listener only through the dialog's
 * cancel listener, not through hideLoading.
 */
package co.brivedex.niazjoo.Core.customViews.download;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Shows a spinner over the screen while an image is fetched for download or share. Back cancels
 * it; the listener hears of each start, finish and cancel.
 */
public class ImageDownloadController {

    private final Activity activity;
    private final ImageControlsListener listener;
    private Dialog dialog;

    public ImageDownloadController(Activity activity, ImageControlsListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showLoading() {
        // Built once, so the cancel listener is attached only once.
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setContentView(new AVLoadingIndicatorView(activity));
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(d -> listener.onLoadingCancelled());
        }
        // Not shown again when already visible or when the activity is finishing; the listener
        // still hears of the start.
        if (!dialog.isShowing() && !activity.isFinishing())
            dialog.show();
        listener.onLoadingStarted();
    }

    /**
     * A null dialog, when showLoading never ran, is skipped, and onLoadingFinished is still
     * called.
     */
    public void hideLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        listener.onLoadingFinished();
    }

    public interface ImageControlsListener {
        void onLoadingStarted();

        void onLoadingFinished();

        void onLoadingCancelled();
    }
}
