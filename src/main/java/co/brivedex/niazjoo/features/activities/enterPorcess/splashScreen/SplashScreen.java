/*
 * Shows a progress bar while SplashPresenter checks version and authorization. From the result, an
 * error, or a six second fallback, it routes to the main or login activity. The proceeded flag
 * records that a route was taken so the fallback does nothing, and backPressed keeps the check
 * from starting and the fallback from firing once the user has left. When an update is required it
 * shows an update sheet instead. It can also download an APK in an AsyncTask behind a horizontal
 * progress dialog and then open the system installer. onViewReady uses the presenter built in
 * readIntent, so readIntent must have run first.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.AuthorizationChecker;
import co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResultsModel;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.NeedUpdateSheet;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.activities.enterPorcess.login.LoginActivity;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.navigation.NeedUpdateSheetFactory;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SplashScreen extends BaseActivity implements SplashView {


    @BindString(R.string.onError)
    String onErrorText;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private SplashPresenter presenter;
    ApiInterface apiInterface;
    CurrencyProvider userSession;

    private SplashScreen activity;
    private ProgressDialog progressDialog;
    /**
     * Set to true by both navigate methods, by showUpdateRequired and by the fallback; read only
     * by the fallback timer.
     */
    private boolean proceeded = false;
    /**
     * Set by a back key press. It is checked both before starting the check and again when the
     * timer fires.
     */
    private boolean backPressed = false;

    /**
     * Starts the server check and posts a 6000 ms fallback on this thread's Looper. If nothing has
     * routed by then, it routes by the locally stored session: a slow network that is still
     * retrying after 6 s sends a user who has a saved session to main and anyone else to login.
     */
    private void scheduleVersionCheck() {
        if (!backPressed) {
            presenter.checkVersion();
            new Handler().postDelayed(() -> {
                if (!proceeded && !backPressed) {
                    // Releasing first drops any pending response, so a reply arriving after this
                    // fallback cannot cause a second navigation.
                    presenter.release();

                    Log.d("Splash", ": ggggggggggggggg");
                    if (!AuthorizationChecker.hasUserSession(userSession)) {
                        navigateToLogin();
                    } else {
                        navigateToMain();
                    }
                    proceeded = true;
                    hideProgress();
                }
            }, 6000);
        } else {
            finish();
        }
    }

    /**
     * Any exception while building or showing the sheet is caught and ignored, which leaves the
     * splash screen in place with the progress bar already hidden.
     */
    private void showUpdateSheet(CheckVersionAuthorizationResultsModel results) {
        try {
            NeedUpdateSheet sheet =
                    NeedUpdateSheetFactory
                            .newNeedUpdateSheet(results);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        } catch (Exception e) {
        }
    }

    private void goToLogin() {
        startActivity(new Intent(activity, LoginActivity.class));
        // Finishing removes the splash screen from the back stack, so back from login does not
        // return here.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_screen;
    }

    @Override
    public void showServerMessage(String message) {
        // The progress bar serves only as the anchor view the snackbar attaches to.
        SnackbarUtils.showSnackbar(this, progressBar, message);
    }


    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        scheduleVersionCheck();

    }

    @Override
    public void readIntent() {
        App app = (App) getApplication();
        app.getComponent().injectSplashScreen(this);
        presenter = new SplashPresenter(apiInterface, this, userSession);
        activity = this;
    }

    @Override
    public void showError(String message) {


        SnackbarUtils.showSnackbar(SplashScreen.this, progressBar, onErrorText);
        if (!AuthorizationChecker.hasUserSession(userSession)) {
            navigateToLogin();
        } else {
            navigateToMain();
        }
    }

    @Override
    public void releaseResources() {


    }


    /**
     * Makes the same login-state decision as the presenter's branch for a version that needs no
     * update.
     */
    public void routeByLogin(CheckVersionAuthorizationResultsModel results) {
        if (AuthorizationChecker.isUserLoggedIn(results.getUser_login())) {
            navigateToMain();
        } else {
            navigateToLogin();
        }
    }

    @Override
    public void showUpdateRequired(CheckVersionAuthorizationResultsModel results) {
        proceeded = true;
        showUpdateSheet(results);
    }

    @Override

    protected Dialog onCreateDialog(int id) {

        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(activity.getResources().getString(R.string.please_waitDownloading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        while (progressDialog.getProgress() != progressDialog.getMax() && !progressDialog.isShowing()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                break;
            }
            progressDialog.incrementProgressBy(1);
        }

        progressDialog.setProgress(100);
        progressDialog.show();

        return progressDialog;


    }

    /**
     * The task's onPreExecute shows the progress dialog and its onPostExecute dismisses it around
     * the background download.
     */
    public void downloadApk(String url) {

        new ApkDownloadTask().execute(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a still-pending check so its callbacks do not reach a destroyed activity.
        presenter.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press marks backPressed and finishes. The key event is still passed to the
        // superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed = true;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void navigateToMain() {
        proceeded = true;
        ActivityNavigator.openMainActivity(this);
    }

    @Override
    public void navigateToLogin() {
        // Calls clear on the injected session holder before opening login. The null check covers
        // the case where injection has not set it.
        proceeded = true;
        if (userSession != null) userSession.clear();
        goToLogin();
    }

    @SuppressLint("StaticFieldLeak")
    private class ApkDownloadTask extends AsyncTask<String, String, Void> {
        @Override
        protected void onProgressUpdate(String... values) {
            // values[0] is the percentage string that doInBackground publishes.
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url
                        .openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();

                // Uses the app-specific external Downloads directory and creates it if it is
                // absent.
                File SDCardRoot = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                SDCardRoot.mkdir();

                File file = new File(SDCardRoot, "DownloadAPK.apk");

                // Removes any earlier download before the new bytes are written to the same name.
                if (file.exists()) {
                    file.delete();
                }

                FileOutputStream fileOutput = new FileOutputStream(file);


                InputStream inputStream = urlConnection.getInputStream();

                // The server-reported Content-Length; each percentage below is computed against
                // it.
                int totalSize = urlConnection.getContentLength();

                byte[] buffer = new byte[1024];
                int bufferLength = 0;
                int total = 0;

                while ((bufferLength = inputStream.read(buffer)) != -1) {
                    total += bufferLength;

                    fileOutput.write(buffer, 0, bufferLength);
                    // Multiplying by 100L keeps the arithmetic in long. For a 30,000,000 byte
                    // file, 30,000,000 × 100 = 3,000,000,000, which is more than int's maximum of
                    // 2,147,483,647.
                    publishProgress("" + (int) ((total * 100L) / totalSize));
                }

                fileOutput.flush();

                fileOutput.close();
                inputStream.close();

                File toInstall = new File(SDCardRoot, "DownloadAPK.apk");
                Uri apkUri;
                Intent intent;
                // From Android N on, file URIs cannot be handed to another app, so a FileProvider
                // content URI with a read grant is used. Older versions use a plain file URI with
                // the APK MIME type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    apkUri = FileProvider.getUriForFile(activity, "com.example.app.provider", toInstall);
                    intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    intent.setData(apkUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    apkUri = Uri.fromFile(toInstall);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }


            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismisses dialog 0 once doInBackground returns, whether the download finished or an
            // exception was caught.
            if (activity != null) {
                activity.dismissDialog(0);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.showDialog(0);
        }
    }
}
