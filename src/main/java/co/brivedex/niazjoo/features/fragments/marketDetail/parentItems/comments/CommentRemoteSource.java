/*
 * Lazily created singleton that implements CommentApi by passing each call unchanged to an
 * ApiInterface. The ApiInterface from the first getInstance call is kept in a static field; later
 * calls return the same instance and ignore their argument.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.CommentResponse;

import io.reactivex.Observable;

public class CommentRemoteSource implements CommentApi {
    private static CommentRemoteSource instance;
    private static ApiInterface apiInterface;

    private CommentRemoteSource() {
    }

    public static CommentRemoteSource getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            CommentRemoteSource.apiInterface = apiInterface;
            instance = new CommentRemoteSource();
        }
        return instance;
    }

    @Override
    public Observable<CommentResponse> getCommentList(int commentId) {
        return apiInterface.getCommentList(commentId);
    }

    @Override
    public Observable<CommentResponse> getCommentListMore(int commentId, int page) {
        return apiInterface.getCommentListMore(commentId, page);
    }
}
