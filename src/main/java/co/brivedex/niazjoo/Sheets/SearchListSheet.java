package co.brivedex.niazjoo.Sheets;

import androidx.appcompat.widget.SearchView;

import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.adapter.SelectItemAdapter;
import co.brivedex.niazjoo.adapter.SelectItemAdapter.Field;

import java.util.ArrayList;
import java.util.List;

/**
 * ListSheet of id/title rows with a search box (provinces, regions). The picked row only closes
 * the sheet.
 */
public abstract class SearchListSheet<T> extends ListSheet<T>
        implements SearchView.OnQueryTextListener, SelectItemAdapter.OnItemClickListener<T> {

    private final int hintId;
    private final Field<T, Integer> id;
    private final Field<T, String> title;
    private SelectItemAdapter<T> adapter;
    private List<T> items;

    protected SearchListSheet(int titleId, int hintId, Field<T, Integer> id, Field<T, String> title) {
        super(titleId);
        this.hintId = hintId;
        this.id = id;
        this.title = title;
    }

    /**
     * Starts loading the list (see load).
     */
    protected abstract void loadList();

    @Override
    public int getLayoutId() {
        return R.layout.sheet_select_city;
    }

    @Override
    protected void onListReady() {
        SearchView searchView = getView().findViewById(R.id.searchView);
        searchView.setQueryHint(getString(hintId));
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);

        adapter = new SelectItemAdapter<>(id, title);
        adapter.setListener(this);
        adapter.setSelectedId(selectedId);
        recycler.setAdapter(adapter);

        loadList();
    }

    @Override
    protected void showList(List<T> list) {
        items = list;
        adapter.setList(list);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Always filters the full list, so a shorter query brings items back. The match is a
        // case-insensitive substring of the title, in the original order.
        if (items != null) {
            String queryLowerCase = newText.toLowerCase();
            List<T> filtered = new ArrayList<>();
            for (T item : items) {
                if (title.of(item) != null && title.of(item).toLowerCase().contains(queryLowerCase)) {
                    filtered.add(item);
                }
            }
            adapter.updateList(filtered);
            recycler.scrollToPosition(0);
        }
        return true;
    }
}
