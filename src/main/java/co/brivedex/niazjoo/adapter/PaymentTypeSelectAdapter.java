/*
 * Lists payment types, drawing the type whose getType matches selectedType with a separate compact
 * layout and all others with a title and HTML description. getItemViewType does that match,
 * onCreateViewHolder picks the layout and holder from the result, and onBindViewHolder dispatches
 * by holder class. Tapping an ordinary row reports its item through onTypeSelected; tapping the
 * selected row's title calls onSelectedClick. setSelectedType does not refresh the list itself, so
 * it should be called before setTypes or followed by a refresh.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.PaymentItem;
import co.brivedex.niazjoo.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentTypeSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PaymentItem> types = new ArrayList<>();
    private String selectedType;

    public interface TypeSelectCallback {
        void onTypeSelected(PaymentItem item);

        void onSelectedClick();
    }

    private TypeSelectCallback callback;

    public PaymentTypeSelectAdapter(Context context) {
    }

    /**
     * Copies the list so later changes to the caller's list do not affect the rows; a null
     * argument makes the ArrayList constructor throw, and the catch leaves an empty list instead.
     */
    public void setTypes(List<PaymentItem> types) {
        try {
            this.types = new ArrayList<>(types);
        } catch (Exception e) {
            this.types = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setCallback(TypeSelectCallback callback) {
        this.callback = callback;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    // 1 marks the currently selected type, 0 the others
    @Override
    public int getItemViewType(int position) {

        // selectedType must be non-null by the time rows are laid out, because equals is called on
        // it; a type with a null getType never matches.
        return selectedType.equals(types.get(position).getType()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).bind(types.get(position));
        } else if (holder instanceof ContactSelectedViewHolder) {
            ((ContactSelectedViewHolder) holder).bind(types.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_type, parent, false);
                return new ContactViewHolder(view);

            case 1:
                View view_reply = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_picked, parent, false);
                // Only the selected holder takes the callback at creation; ordinary rows read the
                // adapter's callback field when tapped.
                return new ContactSelectedViewHolder(view_reply, callback);
            default:
                return null;
        }
    }

    public class ContactSelectedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView title;

        private PaymentTypeSelectAdapter.TypeSelectCallback callback;

        ContactSelectedViewHolder(View itemView, PaymentTypeSelectAdapter.TypeSelectCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.callback = callback;
        }

        @SuppressLint("SetTextI18n")
        void bind(PaymentItem item) {
            title.setText(item.getTitle());

            title.setOnClickListener(view -> {
                callback.onSelectedClick();
            });

        }
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView title;
        @BindView(R.id.txtDesc)
        TextView txtDesc;

        ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(PaymentItem item) {
            title.setText(item.getTitle());
            // Html.fromHtml turns the markup in the description into styled text.
            txtDesc.setText(Html.fromHtml(item.getDescription()));
            itemView.setOnClickListener(view -> {
                // callback here is the adapter's field, read at tap time, so a setCallback made
                // after binding still takes effect.
                callback.onTypeSelected(item);
            });

        }
    }
}
