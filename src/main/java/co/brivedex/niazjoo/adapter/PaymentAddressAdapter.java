/*
 * Shows delivery addresses as single-choice rows and reports the user's pick through
 * AddressCallback. setCallback has to run before rows are created, because each holder copies the
 * callback when onCreateViewHolder builds it; setAddresses replaces the list and redraws
 * everything. The adapter-wide selectedPosition decides which row's radio button is checked. A tap
 * stores the row's position there and calls notifyDataSetChanged, so every bound row re-evaluates
 * its check state. Rows whose delivery cost is -1 are shown disabled and only display the
 * out-of-range message.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.AddressBase;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentAddressAdapter extends RecyclerView.Adapter<PaymentAddressAdapter.ContactViewHolder> {

    private Context context;
    private List<AddressBase> addresses = new ArrayList<>();
    private AddressCallback callback;
    /**
     * -1 means no row is chosen yet, so at first every selectable row binds unchecked.
     */
    private int selectedPosition = -1;

    public PaymentAddressAdapter(Context context) {
        try {
            this.context = context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_payment, parent, false);
        return new ContactViewHolder(view, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        holder.bind(context, addresses.get(position));
    }

    // every row gets its own view type, so holders are never shared between positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The list is kept as given rather than copied; a null list shows zero rows because
     * getItemCount checks for it.
     */
    public void setAddresses(List<AddressBase> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public void setCallback(AddressCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    public interface AddressCallback {
        void onEditAddress(int id);

        void onAddressSelected(AddressBase addressBase);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radioButton)
        RadioButton radioButton;
        @BindView(R.id.txt_title)
        TextView title;
        @BindView(R.id.img_edit)
        ImageView img_edit;

        private final AddressCallback callback;
        @BindString(R.string.outOfRange)
        String strOutOfRange;

        @BindColor(R.color.txtDisableAddress)
        int colorDisableAddress;
        @BindColor(R.color.black)
        int colorEnableAddress;


        /**
         * The callback is fixed here, so a later setCallback reaches only holders created after
         * it.
         */
        ContactViewHolder(View itemView, AddressCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.callback = callback;
        }

        @SuppressLint("SetTextI18n")
        void bind(Context context, AddressBase addressBase) {
            title.setText(addressBase.getAddress() + " -  " + addressBase.getContact_number());

            // A delivery cost of -1 marks an address outside the delivery area: the radio button
            // is disabled, and tapping the title shows strOutOfRange in a snackbar instead of
            // selecting the address.
            if (addressBase.getDelivery_cost() == -1) {
                title.setTextColor(context.getResources().getColor(R.color.title2));
                radioButton.setEnabled(false);
                title.setOnClickListener(view -> {
                    SnackbarUtils.showSnackbar(context, title, strOutOfRange);
                });

            } else {
                // The old listener is removed before the setChecked calls below, so programmatic
                // checking does not report a selection back through the callback.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(addresses.get(getAdapterPosition()).getIs_default() != 0);
                radioButton.setTag(getAdapterPosition());
                radioButton.setClickable(true);
                radioButton.setEnabled(true);
                title.setTextColor(colorDisableAddress);
                // This second setChecked decides the final state; for example, with
                // selectedPosition 2 only the row at position 2 ends up checked, whatever
                // is_default says.
                radioButton.setChecked(getAdapterPosition() == selectedPosition);
                addressBase.setSelected(radioButton.isChecked());

                // Storing the position and refreshing the whole list unchecks the previously
                // chosen row when it is rebound; the address passed to the callback is looked up
                // by that stored position.
                View.OnClickListener clickListener = view -> {
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                    addressBase.setSelected(radioButton.isChecked());
                    callback.onAddressSelected(addresses.get(selectedPosition));
                    title.setTextColor(addressBase.isSelected() ? colorEnableAddress : colorDisableAddress);
                };

                itemView.setOnClickListener(clickListener);
                radioButton.setOnClickListener(clickListener);

                // Attached last, so it sees only changes made after this bind; a check turns the
                // title to the enabled color and reports the address at the current position.
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        addressBase.setSelected(b);
                        if (b) {
                            callback.onAddressSelected(addresses.get(getAdapterPosition()));
                            title.setTextColor(colorEnableAddress);
                        } else {
                            title.setTextColor(colorDisableAddress);
                        }
                    }
                });

                // The edit callback gets the value of getAdapterPosition() at click time, not a value captured at
                // bind time.
                img_edit.setOnClickListener(view -> callback.onEditAddress(getAdapterPosition()));

            }
        }
    }
}
