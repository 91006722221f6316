/*
 * Contract for fetching comments as Observables, either the first page for an id or a numbered
 * later page.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments;

import co.brivedex.niazjoo.Models.BaseModel.CommentResponse;

import io.reactivex.Observable;

public interface CommentApi {
    Observable<CommentResponse> getCommentList(int commentId);

    Observable<CommentResponse> getCommentListMore(int commentId, int page);

}
