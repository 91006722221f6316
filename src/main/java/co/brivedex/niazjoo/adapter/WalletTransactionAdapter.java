/*
 * Shows wallet transactions in a RecyclerView. setItems hands over the list, each row inflates
 * item_wallet_transaction, and bind writes the time, the description and an amount followed by the
 * unit-price suffix. The listener from the constructor is passed to each bind call.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.ui.wallet.Transactions;

import java.util.ArrayList;
import java.util.List;

public class WalletTransactionAdapter extends RecyclerView.Adapter<WalletTransactionAdapter.ContactViewHolder> {

    private List<Transactions.Transaction> items = new ArrayList<>();
    private Transactions.Listener listener;

    public WalletTransactionAdapter(Context context, Transactions.Listener listener) {
        try {

            this.listener = listener;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }


    public void setItems(List<Transactions.Transaction> transactions) {
        // The caller's list is stored as is, with no copy and no notify call, so changes appear
        // only when the RecyclerView next rebinds.
        this.items = transactions;
    }

    @Override
    public int getItemCount() {
        // A null list from setItems counts as empty instead of failing.
        if (items == null) return 0;
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a recycled holder is reused only for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wallet_transaction, parent, false);
        return new ContactViewHolder(view);
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView title;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtDescription)
        TextView txtDescription;

        @BindString(R.string.unitPrice)
        String strUnitPrice;

        ContactViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        void bind(Transactions.Transaction model, Transactions.Listener listener) {

            txtTime.setText("" + model.getTime());
            txtDescription.setText("" + model.getDescription());
            // a positive credit is shown with an up arrow, otherwise the debit with a down arrow
            if (Long.parseLong(String.valueOf(model.getCredit())) > 0) {
                title.setText(AppUtils.formatPrice(String.valueOf(model.getCredit())) + strUnitPrice);
                txtDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_color, 0);
            } else {
                title.setText(AppUtils.formatPrice(String.valueOf(model.getDebit())) + strUnitPrice);
                txtDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_color, 0);
            }
        }
    }


}
