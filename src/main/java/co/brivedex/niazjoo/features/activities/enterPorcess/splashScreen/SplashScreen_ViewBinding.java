/*
 * Finds SplashScreen's progressBar and loads its onError string from the given root view.
 * findRequiredViewAsType fails if the view is missing or has another type. unbind clears the view
 * field and the target reference; a second call throws because the target is already null.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class SplashScreen_ViewBinding implements Unbinder {
    private SplashScreen target;

    public SplashScreen_ViewBinding(SplashScreen target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.onErrorText = source.getContext().getResources().getString(R.string.onError);
    }

    @Override
    public void unbind() {
        SplashScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
    }
}
