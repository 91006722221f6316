/*
 * Shares and downloads images and text through Android intents. shareImage loads the URL as a
 * Bitmap with Glide, writes it to a PNG with saveBitmapToFile and offers it through an ACTION_SEND
 * chooser. If loading fails, it falls back to shareText with the URL. downloadImage instead hands
 * a URL to the system DownloadManager, which saves it under the public Pictures directory. The
 * ImageDownloadController passed to shareImage brackets the work with showLoading and hideLoading.
 */
package co.brivedex.niazjoo.format;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import co.brivedex.niazjoo.Core.customViews.download.ImageDownloadController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ShareUtils {

    /**
     * Writes the bitmap as a PNG into the app-specific external Pictures directory, named with the
     * current millisecond time, and returns a file Uri. On IOException it returns null, so the
     * share intent then carries a null stream.
     */
    private static Uri saveBitmapToFile(Context context, Bitmap bitmap) {
        try {
            File file = new File(
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "اشتراک گذاری_" + System.currentTimeMillis() + ".png"
            );
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            return Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static void downloadImage(Context context, String ServerURL) {

        String DIRECTORY = context.getResources().getString(co.brivedex.niazjoo.R.string.app_name);
        // The app name also names the folder, inside the public Pictures directory, passed to
        // setDestinationInExternalPublicDir (which takes only a standard directory).
        File folder = new File(DIRECTORY);
        if (!folder.exists()) {
            // Create a New Folder
            folder.mkdir();
        }
        Random random = new Random();
        // The name takes a random number from 0 to 9999, for example Image-4821.jpg. The same name
        // also becomes the download's title and description.
        String imageName = "Image-" + random.nextInt(10000) + ".jpg";
        DownloadManager mManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request mRequest = new DownloadManager.Request(Uri.parse(ServerURL));
        mRequest.setDescription(imageName);
        mRequest.setTitle(imageName);

        // Asks the media scanner to index the finished file and keeps a notification visible after
        // the download completes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mRequest.allowScanningByMediaScanner();
            mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // The file lands at Pictures/<app name>/<image name> on shared storage.
        mRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, DIRECTORY + "/" + imageName);

        // Enqueue a new download
        mManager.enqueue(mRequest);

    }


    /**
     * اشتراک گذاری انواع تصاویر
     */

    public static void shareImage(final Context context, final String imgurl, ImageDownloadController downloadController) {
        // Loading is shown before any check. Each branch below, including the offline or empty-URL
        // case, calls hideLoading when it ends.
        downloadController.showLoading();
        // With no network connection, or with a null or empty URL, nothing is shared and the
        // method only hides the loading indicator.
        if (AppUtils.isNetworkConnected(context) && imgurl != null && !imgurl.equals("")) {
            com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            requestBuilder.load(imgurl);

            requestBuilder.listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                    downloadController.hideLoading();
                    // When the load fails, the URL itself is shared as plain text, so the user
                    // still has something to send.
                    ShareUtils.shareText(context, "", imgurl);

                    // Returning false lets Glide continue its default handling after this
                    // listener.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    downloadController.hideLoading();

                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("image/*");

                    // The bitmap is saved to a file first and its Uri is attached as the stream.
                    // The read-permission flag lets the receiving app open it.
                    i.putExtra(Intent.EXTRA_STREAM, saveBitmapToFile(context, resource));
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(i, "اشتراک گذاری با ..."));
                    return false;
                }
            });
            // submit() starts the load without a view target, so the listener above is the only
            // consumer of the result.
            requestBuilder.submit();
        } else {
            downloadController.hideLoading();
        }
    }


    public static void shareText(Context context, String titleApp, String body) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // The subject is always the app name. The body is the given string, such as the image URL
        // from the failure path.
        i.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(co.brivedex.niazjoo.R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(i, "اشتراک گذاری از طریق ... "));
    }

}
