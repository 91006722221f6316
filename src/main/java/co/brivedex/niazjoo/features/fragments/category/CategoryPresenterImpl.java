/*
 * Fetches product groups from the data source on an IO thread and delivers the result to the view
 * on the main thread. The constructor registers the presenter with its view. Every subscription is
 * collected in one CompositeDisposable, and onFinish disposes it, which cuts off any pending
 * loads.
 */
package co.brivedex.niazjoo.features.fragments.category;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CategoryPresenterImpl implements CategoryPresenter {
    private final CategoryView view;
    private final CategoryDataSource dataSource;
    private final CompositeDisposable disposables;

    public CategoryPresenterImpl(CategoryView view, CategoryDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        this.disposables = new CompositeDisposable();
        // Because the presenter registers itself during construction, the view already holds it
        // when the constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        // Once disposed, a CompositeDisposable immediately disposes anything added later, so a
        // loadGroups call after onFinish delivers nothing.
        disposables.dispose();
    }

    @Override
    public void loadGroups(GroupRequest groupRequest) {


        dataSource.getAdvanceGroups(groupRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ProductGroupResponse>() {

                    @Override
                    protected void setup() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(ProductGroupResponse response) {

                        // A success value of 1 means there is data to show. Any other value shows
                        // the server's user message instead, and the appended empty string turns a
                        // null message into the text "null".
                        if (response.getSuccess() == 1) {
                            view.showGroups(response);

                        } else {
                            view.showMessage(response.getUser_message() + "");

                        }

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // The exception text goes only to the debug log, while the view shows its
                        // own fixed message.
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void beforeEvent() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }


}
