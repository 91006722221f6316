package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.adapter.SelectItemAdapter.Field;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Bottom sheet listing what the server sends (provinces, regions, user groups, banks). A tap on the
 * title scrolls the list back to the top; an item chosen through onItemSelected is sent on the RxBus,
 * then the sheet closes.
 */
public abstract class ListSheet<T> extends BaseSheet {

    // Set by the sheets' injectors
    public ApiInterface apiInterface;

    protected RecyclerView recycler;
    // The id of the item picked before, from the "id" argument
    protected int selectedId;

    private final int titleId;
    private ConstraintLayout layout_loading;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected ListSheet(int titleId) {
        this.titleId = titleId;
    }

    /**
     * Sets the list's adapter up and starts loading; the views are found by then.
     */
    protected abstract void onListReady();

    // Shows a loaded list
    protected abstract void showList(List<T> list);

    /**
     * Loads the list with the loading view shown. An answer with success 1 and results shows their
     * list; any other answer shows its message.
     */
    protected <A extends BaseResponse, S> void load(Observable<A> request, Field<A, S> results, Field<S, List<T>> list) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<A>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void setup() {
                        layout_loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void beforeEvent() {
                        layout_loading.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(A response) {
                        if (response.getSuccess() == 1 && results.of(response) != null) {
                            showList(list.of(results.of(response)));
                        } else {
                            SnackbarUtils.showSnackbar(getActivity(), recycler, "" + response.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        SnackbarUtils.showSnackbar(getActivity(), recycler, getString(R.string.serverErorr));
                    }
                });
    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void onViewReady() {
        View view = getView();
        layout_loading = view.findViewById(R.id.layout_loading);
        recycler = view.findViewById(R.id.recycler);
        TextView txtTitle = view.findViewById(R.id.inThis);

        txtTitle.setText(titleId);
        // A tap on the title scrolls the list back to the top
        txtTitle.setOnClickListener(v -> recycler.smoothScrollToPosition(0));

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        onListReady();
    }

    @Override
    protected void onDestroyCleanup() {
        // A late response must not reach the unbound views
        disposables.clear();
    }

    public void onItemSelected(T item) {
        App.getRxBus().send(item);
        dismiss();
    }

    public void onClose() {
        dismiss();
    }
}
