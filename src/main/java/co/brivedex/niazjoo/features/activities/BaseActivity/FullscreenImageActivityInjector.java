/*
 * Writes the package-private RequestManager field of FullscreenImageActivity from outside the
 * class, as a dependency injection hook.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity;

import com.bumptech.glide.RequestManager;

public final class FullscreenImageActivityInjector {
    public static void setRequestManager(FullscreenImageActivity instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
