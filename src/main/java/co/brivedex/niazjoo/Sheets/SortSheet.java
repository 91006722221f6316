/*
 * Shows a bottom sheet of sort options drawn from one of two string arrays, with the current
 * choice preselected. newInstance stores the mode and the current sort in arguments.
 * injectDependencies runs readArguments, which injects the component and restores both values.
 * onViewReady runs setupList, which fills the adapter. The adapter reports a pick through
 * onContactPicked, which forwards the chosen string to SortListener.onSortSelected and dismisses.
 * The listener comes from the constructor or, if null, from the host in onAttachContext.
 */
package co.brivedex.niazjoo.Sheets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.adapter.ContactUsSelectAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SortSheet extends BaseSheet implements ContactUsSelectAdapter.SelectionListener {

    /**
     * Comes from the constructor or host lookup. onDestroyCleanup does not clear it.
     */
    private SortListener listener;
    @BindString(R.string.sort)
    String strTitle;
    @BindView(R.id.inThis)
    TextView txtTitle;

    /**
     * Used when marketMode is true. Otherwise arraySortList supplies the options.
     */
    @BindArray(R.array.sortListMarket)
    String[] arraySortListMarket;
    @BindArray(R.array.sortList)
    String[] arraySortList;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    private String selectedSort;
    /**
     * Read from the "Boolean" argument. It defaults to false when the argument is absent.
     */
    private boolean marketMode;
    private ContactUsSelectAdapter sortAdapter;
    /**
     * setupList appends to this list without clearing it, so each call adds the whole array again.
     */
    private List<String> sortItems = new ArrayList<>();

    public SortSheet() {
    }

    public SortSheet(SortListener listener) {
        this.listener = listener;
    }

    /**
     * Called from injectDependencies. getActivity() must be non-null, or requireNonNull throws, and its
     * application must be an App for the cast to succeed. With no arguments, selectedSort stays
     * null and marketMode stays false.
     */
    private void readArguments() {
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getComponent().injectAppBottomSheet(this);
        if (getArguments() != null) {
            selectedSort = getArguments().getString("String");
            marketMode = getArguments().getBoolean("Boolean");
        }
    }

    @SuppressLint("RtlHardcoded")
    private void setupList() {
        txtTitle.setText(strTitle);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0)
                    AppUtils.hideKeyboard(txtTitle);
            }
        });
        // For example, with marketMode true every entry of the sortListMarket array is added, in
        // array order.
        if (marketMode)
            sortItems.addAll(Arrays.asList(arraySortListMarket));
        else
            sortItems.addAll(Arrays.asList(arraySortList));
        sortAdapter = new ContactUsSelectAdapter(getActivity());
        recycler.setAdapter(sortAdapter);
        sortAdapter.setListener(this);
        recycler.setAdapter(sortAdapter);
        // selectedSort is passed as stored, which may be null when no current sort was given,
        // before setItems supplies the options.
        sortAdapter.setSelectedItem(selectedSort);
        sortAdapter.setItems(sortItems);
    }

    /**
     * selectedSort goes under "String" and marketMode under "Boolean", the keys readArguments
     * reads. The listener is held only in a field.
     */
    public static SortSheet newInstance(boolean marketMode, String selectedSort, SortListener listener) {
        SortSheet sortSheet = new SortSheet(listener);
        Bundle bundle = new Bundle();
        bundle.putString("String", selectedSort);
        bundle.putBoolean("Boolean", marketMode);
        sortSheet.setArguments(bundle);
        return sortSheet;
    }

    /**
     * recycler can be null once the view binding has been cleared, so the scroll is skipped then.
     */
    private void scrollToTop() {
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }

    /**
     * The title view doubles as the click target, so tapping the heading scrolls the list back to
     * its first row.
     */
    @OnClick(R.id.inThis)
    void inThis() {
        scrollToTop();
    }

    /**
     * Closes the sheet without calling the listener.
     */
    @Override
    public void onPickedClick() {
        dismiss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.sheet_select_sort;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void injectDependencies() {
        // Must run before onViewReady, because setupList reads marketMode and selectedSort.
        readArguments();
    }

    @Override
    public void onAttachContext(Context context) {
        // Runs only when no listener came through the constructor, for example after recreation
        // through the no-arg constructor.
        if (listener == null)
            listener = host(SortListener.class, context);
    }

    @Override
    public void onViewReady() {
        setupList();
    }

    @Override
    public void onDestroyCleanup() {

    }

    /**
     * The adapter passes the picked string, which is one of the array entries. It is forwarded
     * unchanged, and the sheet closes even when no listener is set.
     */
    @Override
    public void onContactPicked(String contactType) {
        if (listener != null)
            listener.onSortSelected(contactType);
        dismiss();
    }

    public interface SortListener {
        void onSortSelected(String sort);
    }
}
