/*
 * Runs the group request off the main thread and routes its outcome to ParentGroupView. The
 * loading hooks show and hide the spinner. A response with success 1 is shown as groups, any other
 * response shows its user message, and an error shows the server error. Each subscription is kept
 * in one CompositeDisposable, which onFinish disposes.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.common.constants.AppConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ParentGroupPresenterImpl implements ParentGroupPresenter {

    private final ParentGroupView view;
    private final AdvanceGroupsApi repository;
    private final CompositeDisposable disposables;

    public ParentGroupPresenterImpl(ParentGroupView view, AdvanceGroupsApi repository) {
        this.view = view;
        this.repository = repository;

        this.disposables = new CompositeDisposable();

        // Registers itself with the view, so building the presenter is enough to wire the view to
        // it.
        view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        // A disposed CompositeDisposable also disposes anything added to it later, so loads
        // started after this are cancelled as soon as they subscribe.
        disposables.dispose();
    }

    @Override
    public void loadGroups(GroupRequest groupRequest) {

        repository.fetchGroups(groupRequest)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ProductGroupResponse>() {
                    @Override
                    protected void beforeEvent() {

                        view.hideLoading();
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
                    protected void onSuccess(ProductGroupResponse response) {

                        if (response.getSuccess() == 1) {
                            view.showGroups(response);

                        } else {
                            // Appending an empty string turns a null user message into the text
                            // null instead of passing null.
                            view.showMessage(response.getUser_message() + "");
                        }

                    }


                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

}
