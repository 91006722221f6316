/*
 * Checks the web screen in both ways it is opened. One is from the profile tab's rules entry,
 * which names a content page the server holds. The other is directly, with an intent carrying a
 * title and either a full URL or an unknown page name. For a named page, the HTML goes through
 * loadDataWithBaseURL, and the asserts check that the server's content is wrapped in a body and
 * that the font points at the app's asset. A full URL goes to loadUrl instead. An unknown name
 * leaves the WebView without data and shows the server's message in a snackbar.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity.web;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job "web pages": a content page by name from the server, or a full URL, in the WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn("token-user-1");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theRulesPageShowsTheServersHtmlInTheAppsFont() {
        MainActivity main = (MainActivity) host.launch();
        // The profile tab reads the signed-in user from the session.
        AppHost.waitUntil(() -> new CurrencyProvider(host.app()).getUserData() != null);
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(4).performClick();
        // Child 4 of the bottom bar is tapped as the profile tab; the test waits until its rules
        // entry is inflated before clicking it.
        AppHost.waitUntil(() -> main.findViewById(R.id.txtRolls) != null);
        main.findViewById(R.id.txtRolls).performClick();
        Activity web = host.follow();
        ShadowWebView webView = shadowOf((WebView) web.findViewById(R.id.webview));
        // The page content is fetched from the server before loading, so the test polls until
        // loadDataWithBaseURL has been called at all.
        AppHost.waitUntil(() -> webView.getLastLoadDataWithBaseURL() != null);

        assertEquals("قوانین و مقررات", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        String page = webView.getLastLoadDataWithBaseURL().data;
        // The expected body text is read from the first content_pages row on the server, so the
        // assert follows the seed data rather than a copied string.
        String rules = host.server.table("content_pages").get(0).getAsJsonObject().get("content").getAsString();
        assertTrue(page.contains("<body>" + rules + "</body>"));
        assertTrue(page.contains("url(\"file:///android_asset/fonts/IRANSansMobile_Light.ttf\")"));
        assertEquals("file:///android_asset/", webView.getLastLoadDataWithBaseURL().baseUrl);
    }

    @Test
    public void aFullUrlLoadsDirectlyAndAnUnknownPageShowsTheServersMessage() {
        // Builds a full URL on the same test server by swapping the /api/ segment of its base URL
        // for a files path.
        String url = host.server.baseUrl().replace("/api/", "/files/bank_saman.png");
        Activity direct = host.start(page("بانک", url));
        // Asserted without waiting: a full URL is already loaded by the time start returns, with
        // no server call in between.
        assertEquals(url, shadowOf((WebView) direct.findViewById(R.id.webview)).getLastLoadedUrl());

        Activity missing = host.start(page("صفحه", "careers"));
        AppHost.waitUntil(() -> missing.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        TextView snackbar = missing.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("این صفحه پیدا نشد", snackbar.getText().toString());
        // The refused name must leave no HTML loaded, so the page stays blank behind the snackbar.
        assertNull(shadowOf((WebView) missing.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
    }

    private Intent page(String title, String url) {
        // titlePage and url are the extras the screen reads; url holds either a page name or a
        // full URL, as the two tests use it.
        return new Intent(host.app(), WebActivity.class).putExtra("titlePage", title).putExtra("url", url);
    }
}
