/*
 * Runs comment requests for a CommentView. Each call gets an Observable from the CommentApi, runs
 * it on the IO scheduler, retries failures up to AppConstants.RETRY_COUNT times and reports the
 * outcome on the main thread. getCommentList drives showLoading, showContent and showComments for
 * the first page. getCommentListMore drives showLoadMore, hideLoadMore and appendComments for
 * later pages. Every subscription joins one CompositeDisposable that onFinish disposes.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.CommentResponse;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommentPresenterImpl implements CommentPresenter {
    private final CommentView view;
    private final CommentApi repository;
    private final CompositeDisposable disposables;

    public CommentPresenterImpl(CommentView _view, CommentApi _repository) {
        this.view = _view;
        this.repository = _repository;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        // After this, new requests are cancelled as soon as they subscribe, because a disposed
        // CompositeDisposable disposes every later addition.
        disposables.dispose();
    }

    @Override
    public void getCommentList(int commentId) {
        // retry comes before observeOn here, so repeated attempts stay on the IO side and only the
        // final outcome crosses to the main thread. Errors followed by a successful attempt never
        // reach onFailure.
        repository.getCommentList(commentId)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommentResponse>() {
                    @Override
                    protected void beforeEvent() {
                        view.showContent();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(CommentResponse commentResponse) {
                        // A success value other than 1 is not an error, so it is neither retried
                        // nor reported as a server error; the server's message is shown instead.
                        if (commentResponse.getSuccess() == 1) {
                            view.showComments(commentResponse);
                        } else {
                            view.showMessage("" + commentResponse.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }
                });
    }

    @Override
    public void getCommentListMore(int commentId, int page) {
        // Same scheduling and retry placement as getCommentList; page is passed through unchanged.
        repository.getCommentListMore(commentId, page)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommentResponse>() {
                    @Override
                    protected void beforeEvent() {
                        // hideLoadMore sets the fragment's canLoadMore back and hides the bottom
                        // indicator. showLoadMore in setup cleared the flag.
                        view.hideLoadMore();

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A failed page uses the same showServerError as the first page, which
                        // also stops the refresh spinner.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showLoadMore();

                    }

                    @Override
                    protected void onSuccess(CommentResponse commentResponse) {
                        if (commentResponse.getSuccess() == 1) {
                            view.appendComments(commentResponse);
                        } else {

                            view.showMessage("" + commentResponse.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
