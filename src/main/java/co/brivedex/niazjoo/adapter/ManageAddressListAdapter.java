/*
 * Shows a list of addresses in a RecyclerView, one row per address, and reports select, edit and
 * delete taps to an AddressActionListener. setAddresses replaces the list and setLoading flips a
 * shared loading flag; both redraw every row. While loading is true, each row shows its progress
 * bar and hides the delete icon. Set the listener before rows are created, because each holder
 * keeps the listener it got at creation.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.AddressBase;
import co.brivedex.niazjoo.R;

import java.util.ArrayList;
import java.util.List;

public class ManageAddressListAdapter extends RecyclerView.Adapter<ManageAddressListAdapter.ContactViewHolder> {
    /**
     * Replaced by reference in setAddresses, and it may become null there.
     */
    private List<AddressBase> addresses = new ArrayList<>();
    private AddressActionListener listener;
    /**
     * Read by every holder's bind, so changing it only shows after the redraw that setLoading
     * triggers.
     */
    private boolean loading;

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        final AddressBase contact = addresses.get(position);
        holder.bind(contact);
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address_manage, parent, false);
        // The holder copies the current listener, so a later setListener call does not reach
        // holders made before it.
        ContactViewHolder viewHolder = new ContactViewHolder(view, listener);
        return viewHolder;
    }

    public void setAddresses(List<AddressBase> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView title;

        @BindView(R.id.txt_address)
        TextView txt_address;

        @BindView(R.id.img_delete)
        ImageView img_delete;

        @BindView(R.id.img_edit)
        ImageView img_edit;

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        private AddressActionListener listener;

        ContactViewHolder(View itemView, AddressActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(AddressBase address) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps the delete icon's space while loading, so the row layout does not
            // shift.
            img_delete.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);

            // Falls back in steps. A title of "Home" is shown as is. A null or empty title shows
            // the city's title. A null city shows " - ".
            title.setText(address.getTitle() != null && !address.getTitle().equals("") ? address.getTitle() : (address.getCity() != null ? address.getCity().getTitle() : " - "));
            txt_address.setText(address.getAddress());
            // The address is captured at bind time, so a tap reports the object this row was last
            // bound with.
            itemView.setOnClickListener(view -> listener.onAddressSelected(address));
            // The position is read at tap time, not at bind time, so it follows any moves made
            // since the row was bound.
            img_edit.setOnClickListener(view -> listener.onEditAddress(getAdapterPosition()));
            img_delete.setOnClickListener(view -> listener.onDeleteAddress(getAdapterPosition()));
        }
    }

    /**
     * Edit and delete report an adapter position, while select reports the address itself.
     */
    public interface AddressActionListener {
        void onAddressSelected(AddressBase address);
        void onEditAddress(int pos);
        void onDeleteAddress(int pos);
    }
}
