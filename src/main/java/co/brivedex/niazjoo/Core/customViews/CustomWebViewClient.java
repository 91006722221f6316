package co.brivedex.niazjoo.Core.customViews;

import android.webkit.WebViewClient;

/**
 * WebViewClient of embedded HTML (a product's description): pages and links load inside the
 * WebView.
 */
public class CustomWebViewClient extends WebViewClient {
}
