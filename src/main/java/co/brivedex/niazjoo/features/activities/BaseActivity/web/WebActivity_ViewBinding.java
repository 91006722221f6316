/*
 * Looks up WebActivity's views in a source view by id, stores them in the activity's fields and
 * routes clicks on the toolbar menu view to setToolbar_back. unbind undoes all of this once.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;
    private View toolbarBackView;

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, quoting the field name, if the id is missing or the view
        // has another type.
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_back' and method 'setToolbar_back'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        // Kept so unbind can remove the click listener, which holds a reference to the activity.
        toolbarBackView = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap goes back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setToolbar_back();
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Refresh = null;
        target.toolbar_title = null;
        target.toolbar_back = null;
        target.webview = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
