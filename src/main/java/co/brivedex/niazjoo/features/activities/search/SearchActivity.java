/*
 * Runs a search screen with a query field and two tabbed result pages, one for markets and one for
 * products. Typed text goes out on the app-wide RxBus as a StringHolder, and BooleanHolder events
 * arriving on the same bus switch the field's end icon between search, clear and a loading
 * indicator. Each edit marks a search as pending and reschedules a one-second delayed run on a
 * Handler, so the query is sent once typing pauses. setupSearch uses the activity field that
 * readIntent sets.
 */
package co.brivedex.niazjoo.features.activities.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.customViews.RtlViewPager;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.BooleanHolder;
import co.brivedex.niazjoo.Models.BaseModel.StringHolder;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.fragments.search.market.SearchMarketFragment;
import co.brivedex.niazjoo.features.fragments.search.product.SearchProductFragment;

import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import io.reactivex.disposables.Disposable;

public class SearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {

    /**
     * Self reference set in readIntent; setupSearch passes it as the Context for colors and the
     * pager adapter, so it must be set before setupSearch runs.
     */
    private SearchActivity activity;

    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.imgClear)
    ImageView imgClear;

    @BindView(R.id.Loading)
    AVLoadingIndicatorView Loading;
    @BindView(R.id.edtSearch)
    AppCompatEditText edt_search;
    @BindView(R.id.vpSearch)
    RtlViewPager vpSearch;
    @BindView(R.id.tabSearch)
    TabLayout tabSearch;
    @BindString(R.string.searchByProduct)
    String strSearchByProduct;
    @BindString(R.string.searchByMarket)
    String strSearchByMarket;
    @BindString(R.string.noHeader)
    String strNoHeader;


    private SearchPagerAdapter pagerAdapter;
    private Disposable busDisposable;
    ApiInterface apiInterface;

    /**
     * Set on every edit by onTextChanged, which runs before afterTextChanged, so afterTextChanged
     * normally finds it true, skips its immediate search and leaves the query to the delayed
     * runnable.
     */
    private boolean searchPending;

    final Handler handler = new Handler();
    final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Text shorter than two characters after trimming sends nothing and leaves
            // searchPending true; for example "a " trims to "a", length 1.
            if (Objects.requireNonNull(edt_search.getText()).toString().trim().length() >= 2) {
                searchPending = false;
                performSearch();
            }
        }
    };

    @OnClick(R.id.imgBack)
    void imgBack() {
        onBackPressed();
    }

    @OnClick(R.id.imgClear)
    void imgClear() {
        // Setting empty text runs afterTextChanged, which removes any scheduled search and, since
        // the length is now 0, schedules no new one.
        edt_search.setText("");
        imgClear.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        setupSearch();
    }

    @Override
    public void readIntent() {
        // Injection fills apiInterface before the self reference is stored.
        App.getInstance().getComponent().injectSearchActivity(this);
        activity = this;
    }

    @SuppressLint("CheckResult")
    @Override
    public void releaseResources() {
        // Null if setupSearch never ran; disposing ends the bus subscription so later events no
        // longer reach this activity's views.
        if (busDisposable != null) {
            busDisposable.dispose();
        }
    }

    @SuppressLint("CheckResult")
    private void setupSearch() {
        edt_search.addTextChangedListener(this);
        edt_search.setOnEditorActionListener(this);

        tabSearch.setTabTextColors(ContextCompat.getColorStateList(activity, R.color.tab_detail_name_indicator_text));

        // The adapter keeps only the context; the pager and tab layout are attached separately
        // below.
        pagerAdapter = new SearchPagerAdapter(activity.getSupportFragmentManager(), activity, vpSearch, tabSearch);
        vpSearch.setAdapter(pagerAdapter);


        // Adding order fixes the indexes: markets at 0, products at 1, so setCurrentItem(1) opens
        // the product tab first.
        pagerAdapter.addFragment(new SearchMarketFragment(), strSearchByMarket);
        pagerAdapter.addFragment(new SearchProductFragment(), strSearchByProduct);

        pagerAdapter.notifyDataSetChanged();
        if (pagerAdapter.getCount() > 0)
            tabSearch.setupWithViewPager(vpSearch);
        vpSearch.setCurrentItem(1);
        setupTabs();


        // loading state of the running search arrives over the bus
        busDisposable = App.getRxBus().toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(event -> {
            // Only BooleanHolder events are handled; other bus traffic, including this screen's
            // own StringHolder queries, passes by. True shows only the loading indicator; false
            // hides it and shows the clear icon.
            if (event instanceof BooleanHolder) {
                if (((BooleanHolder) event).getValue()) {
                    imgSearch.setVisibility(View.GONE);
                    imgClear.setVisibility(View.GONE);
                    Loading.setVisibility(View.VISIBLE);
                } else {
                    imgSearch.setVisibility(View.GONE);
                    imgClear.setVisibility(View.VISIBLE);
                    Loading.setVisibility(View.GONE);
                }

            }
        });


    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs before afterTextChanged on each edit, which is what steers afterTextChanged away
        // from its immediate search.
        searchPending = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text, even a single space, swaps the search icon for the clear icon.
        if (Objects.requireNonNull(edt_search.getText()).toString().length() > 0) {

            imgSearch.setVisibility(View.GONE);
            imgClear.setVisibility(View.VISIBLE);

        } else {
            imgSearch.setVisibility(View.VISIBLE);
            imgClear.setVisibility(View.GONE);

        }

        // Each edit cancels the previous run, so only the last pause sends the query; typing
        // "abcd" quickly posts at "ab", "abc" and "abcd", and only the last survives.
        handler.removeCallbacks(searchRunnable);
        if (edt_search.getText().toString().trim().length() >= 2) {
            handler.postDelayed(searchRunnable, 1000);
            if (!searchPending) {
                searchPending = true;
                performSearch();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done, action id 3 or an Enter key press only hides the keyboard; the search itself still
        // comes from the text watcher. Shift with Enter returns false so the editor handles the
        // key.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == 3 || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event != null && event.isShiftPressed()) {
                return false;
            }
            AppUtils.hideKeyboard(edt_search);
            return true;
        }

        return false;
    }


    /**
     * Gives each tab the adapter's custom view for the same index, so titles and tabs must line up
     * one to one.
     */
    public void setupTabs() {
        for (int i = 0; i < tabSearch.getTabCount(); i++) {
            Objects.requireNonNull(tabSearch.getTabAt(i)).setCustomView(pagerAdapter.getTabView(i));
        }
    }


    private void performSearch() {
        // Sends the untrimmed text, so "ab " goes out with its trailing space even though the
        // length checks trim it.
        App.getRxBus().send(new StringHolder(Objects.requireNonNull(edt_search.getText()).toString()));
    }


}
