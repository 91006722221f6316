/*
 * Static helpers that assign a Glide RequestManager and an ApiInterface to a CommentListFragment's
 * package-visible injected fields, one field per method.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments;

import co.brivedex.niazjoo.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

public final class CommentFragmentInjector {
    public static void injectGlide(CommentListFragment target, RequestManager glide) {
        target.glide = glide;
    }

    public static void injectApiInterface(CommentListFragment target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;

    }
}
