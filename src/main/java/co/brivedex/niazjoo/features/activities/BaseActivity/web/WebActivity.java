/*
 * Shows a page in a WebView, either by loading an http or https address directly or by fetching
 * HTML through the presenter and wrapping it in a styled page. readIntent injects the API
 * interface, builds the presenter and reads the title and address from the intent. onViewReady
 * then wires the listeners and calls onRefresh, which picks the path, and the presenter answers
 * through showContent, showMessage or showServerError. The swipe-refresh spinner also shows
 * progress for page loads and network calls.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.data.web.WebContent;

public class WebActivity extends BaseActivity implements WebActivityView,
        SwipeRefreshLayout.OnRefreshListener,
        ViewTreeObserver.OnScrollChangedListener {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_menu)
    ImageView toolbar_back;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    /**
     * Set by WebActivityInjector.injectApi during the component injection in readIntent, just
     * before the repository is built from it.
     */
    ApiInterface apiInterface;
    private String pageTitle;
    /**
     * Both come from the intent extras titlePage and url and stay null when the intent has no
     * extras.
     */
    private String pageUrl;
    private WebActivity activity;
    private WebPresenter presenter;


    /**
     * Reapplies every WebView setting on each call, so each refresh resets the view. It then loads
     * header as an address when isUrl is true, or wraps it as an HTML body fragment in a full
     * document.
     */
    private void loadContent(boolean isUrl, String header) {



        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setSaveFormData(true);
        webview.getSettings().setSavePassword(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);
        // With false only the in-memory cache is cleared, and cached files on disk are kept.
        webview.clearCache(false);
        // 8 * 1024 * 1024 = 8,388,608 bytes.
        webview.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webview.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.setPadding(0, 0, 0, 0);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // setAcceptThirdPartyCookies exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }
        webview.getSettings().setAppCachePath(WebActivity.this.getCacheDir().getAbsolutePath());
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The spinner is turned on at each progress step and off at 100.
                // Activity.setProgress uses a 0 to 10000 scale, so 45 percent becomes 4500.
                Refresh.setRefreshing(true);
                activity.setProgress(progress * 100);
                if (progress == 100) {
                    Refresh.setRefreshing(false);
                }
            }
        });
        webview.setWebViewClient(new CustomWebViewClient());

        // A body of <p>Hi</p> becomes a full document whose style block declares the font and
        // justifies the text around it.
        if (!isUrl) {
            header = "<html><head>"
                    + "<style type=\"text/css\">"
                    + "@font-face {"
                    + "font-family: MyFont;"
                    + "src: url(\"file:///android_asset/fonts/IRANSansMobile_Light.ttf\")"
                    + "}"
                    + "body {"
                    + "font-family: MyFont;"
                    + "font-size: medium;"
                    + "text-align: justify;"
                    + "}"
                    + "</style></head><body>"

                    + header
                    + "</body></html>";
            webview.loadDataWithBaseURL("file:///android_asset/", header, "text/html; charset=utf-8", "utf-8", null);

        } else {
            webview.loadUrl(header);
        }


    }



    @Override
    public void showContent(WebContent list) {
        // The "" + concatenation turns a null content into the literal text null instead of
        // throwing.
        loadContent(false, ""+list.getResults().getContent());
    }


    @Override
    public void onViewReady(Bundle savedInstanceState) {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        toolbar_title.setText(pageTitle);
        Refresh.setOnRefreshListener(this);
        webview.getViewTreeObserver().addOnScrollChangedListener(this);
        // The first load takes the same path as a pull to refresh.
        onRefresh();
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(activity, toolbar_back, message);
    }

    @Override
    public void readIntent() {

        ((App) getApplication()).getComponent().injectWebActivity(this);
        activity = this;
        // WebPresenterImpl's constructor calls setPresenter with itself, so the field is assigned
        // this same object twice.
        presenter = new WebPresenterImpl(this, WebContentRepositoryImpl.getInstance(apiInterface));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageTitle = bundle.getString("titlePage");
            pageUrl = bundle.getString("url");
        }
    }

    @Override
    public void showServerError() {
        SnackbarUtils.showSnackbar(activity, toolbar_back, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @OnClick(R.id.toolbar_menu)
    void setToolbar_back() {
        onBackPressed();
    }

    @Override
    public void setPresenter(WebPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    @Override
    public void onScrollChanged() {
        // At scrollY 0 a downward swipe refreshes. At scrollY 240 refresh is disabled, so the
        // swipe scrolls the page instead.
        if (webview.getScrollY() == 0) {
            Refresh.setEnabled(true);
        } else {
            Refresh.setEnabled(false);
        }
    }

    @Override
    public void onRefresh() {

        if (pageUrl.contains("https:") || pageUrl.contains("http:")) {
            loadContent(true, pageUrl);

        } else
            presenter.loadUrl(pageUrl);

    }

    private class CustomWebViewClient extends WebViewClient {

        /**
         * Any load error replaces the page with a blank one.
         */
        @Override
        public void onReceivedError(WebView view, int i, String s, String s1) {
            webview.stopLoading();
            webview.loadUrl("about:blank");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling means a page with a certificate error is not shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links with other schemes, such as a tel: link, go to other apps and never load in
            // the WebView. Returning false for http and https lets the WebView load them itself.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The browsable category limits matches to activities that accept links, and
                // clearing component and selector leaves resolution to action, category and data
                // alone.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link, so it is ignored.
                }
                // True is returned even when no app was found, so such a link is dropped.
                return true;
            } else {
                return false;
            }
        }
    }


}
