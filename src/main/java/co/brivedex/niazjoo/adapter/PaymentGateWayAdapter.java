/*
 * Lists payment gateways with a logo and title, choosing between two row layouts by whether each
 * gateway canReply. getItemViewType maps that flag to 1 or 0, onCreateViewHolder turns the number
 * into the matching layout and holder, and onBindViewHolder picks the holder's bind by its class.
 * The two holders report taps through different GateWayCallback methods: enabled rows send only
 * the position to onItemClick, and disabled rows send the position and the gateway to
 * onGateWayClick. Logos load through the Glide RequestManager given to the constructor.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.data.gateway.BankList;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class PaymentGateWayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RequestManager requestManager;
    private List<BankList.PaymentGateWay> items = new ArrayList<>();

    public interface GateWayCallback {
        void onItemClick(int pos);

        void onGateWayClick(int pos, BankList.PaymentGateWay paymentGateWay);
    }

    /**
     * Read by onCreateViewHolder and copied into each new holder, so setCallback should come
     * before rows are laid out.
     */
    private GateWayCallback callback;

    public PaymentGateWayAdapter(RequestManager requestManager) {
        try {
            this.requestManager = requestManager;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /**
     * The list is stored as given; a null list gives zero rows via getItemCount, and every row is
     * redrawn.
     */
    public void setItems(List<BankList.PaymentGateWay> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setCallback(GateWayCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 1 selects the enabled gateway layout, 0 the disabled one
    @Override
    public int getItemViewType(int position) {
        return items.get(position).canReply() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is fetched before the holder check, so an out-of-range position fails here
        // whatever the holder class.
        BankList.PaymentGateWay item = items.get(position);
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).bind(item);
        } else if (holder instanceof ContactCanReplyViewHolder) {
            ((ContactCanReplyViewHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType produces only 0 and 1, so the default branch is not reached for types
        // this adapter produces.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_gateway_disable, parent, false);
                return new ContactViewHolder(view, callback);

            case 1:
                View view_reply = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_gateway, parent, false);
                return new ContactCanReplyViewHolder(view_reply, callback);
            default:
                return null;
        }
    }

    public class ContactCanReplyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.layout_logo)
        RelativeLayout layout_logo;
        @BindView(R.id.radioButton)
        RadioButton radioButton;

        private GateWayCallback callback;

        ContactCanReplyViewHolder(View itemView, GateWayCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.callback = callback;
        }

        @SuppressLint("SetTextI18n")
        void bind(BankList.PaymentGateWay paymentGateWay) {

            txtTitle.setText(paymentGateWay.getTitle());

            // Loading into the same img_logo lets Glide cancel any earlier request still pending
            // for this recycled view.
            requestManager.load(paymentGateWay.getLogo()).into(img_logo);

            itemView.setOnClickListener(view -> {
                // Only the value of getAdapterPosition() at tap time is reported, not the gateway object.
                callback.onItemClick(getAdapterPosition());
            });

        }
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.layout_logo)
        RelativeLayout layout_logo;
        @BindView(R.id.radioButton)
        RadioButton radioButton;
        private GateWayCallback callback;

        ContactViewHolder(View itemView, GateWayCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.callback = callback;
        }

        @SuppressLint("SetTextI18n")
        void bind(BankList.PaymentGateWay paymentGateWay) {

            txtTitle.setText(paymentGateWay.getTitle());

            requestManager.load(paymentGateWay.getLogo()).into(img_logo);


            itemView.setOnClickListener(view -> {
                // Passes the gateway captured at this bind together with getAdapterPosition() read at tap time.
                callback.onGateWayClick(getAdapterPosition(), paymentGateWay);
            });

        }
    }
}
