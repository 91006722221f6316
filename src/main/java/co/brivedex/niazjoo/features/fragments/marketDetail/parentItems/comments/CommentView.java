/*
 * Callbacks the comment presenter uses to drive the screen: messages and errors, the first-page
 * loading state, the bottom load-more indicator, and delivery of first and later pages.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments;

import co.brivedex.niazjoo.Models.BaseModel.CommentResponse;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface CommentView extends ResultCallback<CommentPresenter> {

    void showMessage(String message);

    void showServerError();

    void showContent();

    void showLoading();

    void hideLoadMore();

    void showComments(CommentResponse body);

    void showLoadMore();

    void appendComments(CommentResponse body);
}
