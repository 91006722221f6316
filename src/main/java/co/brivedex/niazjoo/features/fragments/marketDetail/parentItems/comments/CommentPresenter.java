/*
 * Requests used by the comment screen: the first page of comments for an id, or a numbered later
 * page.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface CommentPresenter extends LoadingCallback {
    void getCommentList(int commentId);

    void getCommentListMore(int commentId, int page);

}
