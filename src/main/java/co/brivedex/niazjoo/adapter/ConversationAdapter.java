/*
 * Shows conversations in a RecyclerView, one row each with the title, the avatar loaded through
 * the shared Glide RequestManager, and the last message's text and creation time. setConversations
 * copies the given list and redraws every row. onCreateViewHolder inflates item_conversation, and
 * ContactViewHolder.bind fills it and routes a tap to the listener set by setClickListener. That
 * listener is read from the adapter when the tap happens, so it may be set before or after rows
 * are bound.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.Conversation;
import co.brivedex.niazjoo.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Conversation> conversations = new ArrayList<>();
    private ConversationClickListener clickListener;

    private RequestManager imageLoader;

    public ConversationAdapter(RequestManager imageLoader) {
        try {
            this.imageLoader = imageLoader;
        } catch (ClassCastException castException) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public void setConversations(List<Conversation> conversations) {
        try {
            // Copying means later edits to the caller's list stay invisible until the next
            // setConversations call; a null argument makes the ArrayList constructor throw
            // NullPointerException, which the catch turns into an empty list.
            this.conversations = new ArrayList<>(conversations);

        } catch (Exception e) {
            this.conversations = new ArrayList<>();
        }
        // No per-item difference is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setClickListener(ConversationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return conversations == null ? 0 : conversations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, the only type onCreateViewHolder inflates.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // RecyclerView passes positions below getItemCount, so get stays in range as long as the
        // list only changes through setConversations.
        Conversation f = conversations.get(position);
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).bind(f);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
                return new ContactViewHolder(v0);
        }
        return null;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;

        ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(Conversation conversation) {
            // Concatenating with "" turns a null title into the text "null" instead of throwing.
            txtTitle.setText("" + conversation.getTitle());
            imageLoader.load(conversation.getAvatar()).into(imgAvatar);
            // Without a last message, both the description and the date show " - ".
            txtDesc.setText(conversation.getLast_message() != null ? conversation.getLast_message().getMessage() : " - ");
            txtDate.setText(conversation.getLast_message() != null ? ("" + conversation.getLast_message().getCreated_at()) : " - ");
            // The lambda reads clickListener from the adapter on each tap; if none has been set,
            // the tap throws NullPointerException.
            itemView.setOnClickListener(view -> clickListener.onConversationClick(conversation));

        }
    }

    /**
     * Receives the conversation bound to the tapped row.
     */
    public interface ConversationClickListener {
        void onConversationClick(Conversation conversation);
    }
}
