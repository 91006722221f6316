/*
 * Shows product groups in a RecyclerView, each row with a name, a description and a cover image
 * loaded through Glide, and reports row taps to a CategoryCallback. The constructor copies the
 * starting list. syncGroups later turns the shown list into a new one by removing, inserting and
 * moving entries one at a time. It announces each change, so the list animates instead of
 * redrawing. Matching between the two lists relies on ProductGroup's equals, through contains and
 * indexOf.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.ProductGroup;
import co.brivedex.niazjoo.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ContactViewHolder> {
    private Context context;
    private List<ProductGroup> groups;
    private RequestManager glide;
    private CategoryCallback callback;

    public CategoryAdapter(RequestManager glide, List<ProductGroup> productGroups) {
        try {
            this.context = context;
            this.glide = glide;
            this.groups = new ArrayList<>(productGroups);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    private void insertGroup(int pos, ProductGroup product) {
        groups.add(pos, product);
        notifyItemInserted(pos);
    }

    /**
     * Runs after removeMissing, so the shown list holds only target groups. By index i it
     * therefore already has every target group that comes before i, and it is long enough for an
     * add at i. Groups that are already present stay where they are, and reorderGroups places
     * them.
     */
    private void insertMissing(List<ProductGroup> products) {
        int nItems = products.size();
        for (int i = 0; i < nItems; i++) {
            ProductGroup product = products.get(i);
            if (!groups.contains(product)) {
                insertGroup(i, product);
            }
        }
    }

    /**
     * Walks from the end, placing each target group at its own index. Example: shown [A, C, D] and
     * target [C, A, D]. At i 2, D is already in place. At i 1, A moves from 0 to 1, giving [C, A,
     * D]. At i 0, C is already in place.
     */
    private void reorderGroups(List<ProductGroup> products) {
        int nItems = products.size();
        for (int i = nItems - 1; i >= 0; i--) {
            ProductGroup product = products.get(i);
            int fromPosition = groups.indexOf(product);
            if (fromPosition >= 0 && fromPosition != i) {
                moveGroup(fromPosition, i);
            }
        }
    }

    /**
     * Goes from the last index down, so each removal shifts only entries that have already been
     * checked.
     */
    private void removeMissing(List<ProductGroup> products) {
        for (int i = groups.size() - 1; i >= 0; i--) {
            ProductGroup product = groups.get(i);
            if (!products.contains(product)) {
                removeGroup(i);
            }
        }
    }

    private void moveGroup(int fromPosition, int toPosition) {
        final ProductGroup group = groups.remove(fromPosition);
        groups.add(toPosition, group);
        notifyItemMoved(fromPosition, toPosition);
    }

    private void removeGroup(int pos) {
        final ProductGroup group = groups.remove(pos);
        notifyItemRemoved(pos);
    }

    // Brings the shown list in line with the given one through removals, insertions and moves.
    public void syncGroups(List<ProductGroup> groups) {
        // The order matters. Removals come first, so only target groups remain, which
        // insertMissing relies on. Moves come last, once every target group is present.
        removeMissing(groups);
        insertMissing(groups);
        reorderGroups(groups);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.ContactViewHolder holder, int position) {
        holder.bind(groups.get(position));
    }

    @Override
    public CategoryAdapter.ContactViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        // The holder takes the callback set at this moment; rows created earlier keep whatever was
        // set when they were made.
        return new ContactViewHolder(v, callback);
    }

    public void setCallback(CategoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return (groups == null) ? 0 : groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are recycled only among rows at the same
        // position; onCreateViewHolder ignores the value.
        return position;
    }


    public interface CategoryCallback {
        void onGroupClick(ProductGroup group, int position);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView title;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgCover)
        ImageView imgCover;

        private final CategoryCallback callback;

        private ContactViewHolder(View view, CategoryCallback categoryCallback) {
            super(view);
            ButterKnife.bind(this, view);
            this.callback = categoryCallback;
        }

        @SuppressLint("SetTextI18n")
        void bind(ProductGroup product) {
            title.setText(product.getName());
            txtDesc.setText(product.getDescription());
            glide.load(product.getCover()).into(imgLogo);
            title.setSelected(true);
            // The position is read at tap time, so it reflects any moves syncGroups has made since
            // bind.
            itemView.setOnClickListener(v -> callback.onGroupClick(product, getAdapterPosition()));
        }
    }
}
