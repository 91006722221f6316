/*
 * Holds the full time list in timeOptions and hands filtered copies to SelectTimeAdapter.
 * newInstance stores the preselected time under the key "String", and the injection step in
 * onCreate reads it back. onViewReady then fills the list and styles the search box. Each change
 * of the search text refilters the list and jumps to the first row, and tapping the title smoothly
 * scrolls to the top.
 */
package co.brivedex.niazjoo.Sheets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Models.BaseModel.DeliveryTime;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.adapter.SelectTimeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Bottom sheet listing delivery times with a search box; picking a time sends it as a DeliveryTime
 * on the RxBus, then calls dismiss().
 */
public class TimeListSheet extends BaseSheet implements SearchView.OnQueryTextListener, SelectTimeAdapter.OnSelectTimeListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.inThis)
    TextView txtTitle;
    @BindArray(R.array.selectTime)
    String[] selectTime;
    @BindString(R.string.deliveryTime)
    String strTitle;
    @BindString(R.string.deliveryTimeSearch)
    String strHintSearch;
    private SelectTimeAdapter adapter;
    /**
     * Stays empty until setupViews replaces it with a fixed-size list over selectTime; filterItems
     * only reads it, so the full list survives every search.
     */
    private List<String> timeOptions = new ArrayList<>();

    private String selectedTime;

    /**
     * Keeps items that contain the query as a case-insensitive substring, in their original order.
     * For example, the query "Ab" keeps "cab" but drops "ba". An empty query matches every item,
     * so clearing the search restores the full list.
     */
    private List<String> filterItems(List<String> items, String query) {
        String lowercaseQuery = query.toLowerCase();
        List<String> filteredList = new ArrayList<>();
        for (String item : items) {
            if (item.toLowerCase().contains(lowercaseQuery)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * Needs an attached activity, or requireNonNull throws; without an arguments bundle,
     * selectedTime stays null.
     */
    private void injectAndReadArguments() {
        ((App) Objects.requireNonNull(this.getActivity()).getApplication())
                .getComponent()
                .injectAppBottomSheet(this);

        if (getArguments() != null) {
            selectedTime = getArguments().getString("String");
        }
    }

    @SuppressLint("RtlHardcoded")
    private void setupViews() {
        timeOptions = Arrays.asList(selectTime);
        txtTitle.setText(strTitle);
        searchView.setQueryHint(strHintSearch);

        // Opens the text field at once and keeps it open, instead of showing only the search icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);

        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.divider_grey));
        // getDimension already returns pixels, so the PX unit keeps the size from being scaled a
        // second time.
        searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.title1));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.black));
        searchAutoComplete.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        searchView.setOnQueryTextListener(this);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // Hides the keyboard only while the list moves down (dy > 0), so scrolling up
                    // leaves it open.
                    AppUtils.hideKeyboard(txtTitle);
                }
            }
        });
        adapter = new SelectTimeAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        adapter.setSelectedTime(selectedTime);
        adapter.setItems(timeOptions);

    }

    /**
     * The "String" key must match the one read in injectAndReadArguments; a null time is allowed.
     */
    public static TimeListSheet newInstance(String selectedTime) {
        TimeListSheet fragment = new TimeListSheet();
        Bundle args = new Bundle();
        args.putString("String", selectedTime);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The null check covers calls after unbind, when the bound list field has been cleared.
     */
    private void scrollToTop() {
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onViewReady() {
        setupViews();
    }

    @Override
    public void injectDependencies() {
        injectAndReadArguments();
    }

    @Override
    public void onDestroyCleanup() {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain the recycler, layout_loading, searchView and inThis ids, since
        // binding fails if any of them is missing.
        return R.layout.sheet_select_city;
    }

    @Override
    public void onAttachContext(Context context) {

    }

    /**
     * Filtering already happens on each change; returning false leaves the submit to SearchView's
     * default handling.
     */
    @Override
    public boolean onQueryTextSubmit(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (timeOptions != null) {
            List<String> filteredList = filterItems(timeOptions, query);
            adapter.updateItems(filteredList);
            // Jumps to the first row so the first match is visible; returning true marks the
            // change as handled.
            recycler.scrollToPosition(0);
        }
        return true;
    }

    /**
     * Closes the sheet without posting anything on the bus, unlike onTimeClick.
     */
    @Override
    public void onSelectedClick() {
        dismiss();
    }

    @OnClick(R.id.inThis)
    void inThis() {
        scrollToTop();
    }

    @Override
    public void onTimeClick(String s) {
        // Only a bus subscriber that handles a DeliveryTime receives the chosen time.
        App.getRxBus().send(new DeliveryTime(s));
        dismiss();
    }
}
