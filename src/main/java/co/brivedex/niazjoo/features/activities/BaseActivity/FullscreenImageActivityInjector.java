package co.brivedex.niazjoo.features.activities.BaseActivity;

import com.bumptech.glide.j_2;

/**
 * Writes the package-private field directly. It must run before bindViews uses requestManager.
 */
public final class FullscreenImageActivityInjector {
    public static void setRequestManager(FullscreenImageActivity instance, j_2 requestManager) {
        instance.requestManager = requestManager;
    }
}
