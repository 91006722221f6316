/*
 * Shows a list of chat messages in a RecyclerView, picking the layout from each message's side.
 * getItemViewType maps "me" to type 10 and "other" to 11. onCreateViewHolder inflates the sent or
 * received layout for that type. onBindViewHolder casts the holder back by the same type and
 * writes the message text and date. The list is replaced whole through setMessages.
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

import co.brivedex.niazjoo.Models.BaseModel.ChatMessage;
import co.brivedex.niazjoo.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; setMessages swaps in the caller's list, which may be null.
     */
    private List<ChatMessage> messages = new ArrayList<>();

    public ChatAdapter(RequestManager requestManager) {

    }

    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the RecyclerView asks for no rows.
        if (messages == null) return 0;
        else return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null side throws NullPointerException, as a switch on a String dereferences it; any
        // other unmatched text gives -1.
        switch (messages.get(position).getThe_side()) {

            case "me":
                return 10;
            case "other":
                return 11;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the same message, so it matches the holder
        // onCreateViewHolder built and the casts below hold; a type of -1 binds nothing.
        int rowType = getItemViewType(position);
        switch (rowType) {

            case 10:
                ((ItemLeftHolder) holder).bind(messages.get(position));
                break;
            case 11:
                ((ItemRightHolder) holder).bind(messages.get(position));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //here we use two type of view holder , one for left pane and other for right pane

        switch (viewType) {
            case 10: // this is my msg ,so this is sent  cuz iam sending now
                View viewChatLeft = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_sent, parent, false);
                return new ItemLeftHolder(viewChatLeft);


            case 11://this is others msg , so this msg must be received 
                View viewChatRight = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_received, parent, false);
                return new ItemRightHolder(viewChatRight);
            default:
                // Any type other than 10 or 11, including -1 from an unknown side, returns null
                // here.
                return null;
        }
    }


    class ItemLeftHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_message_profile)
        ImageView imgAvatar;
        @BindView(R.id.tvComment)
        TextView txtComment;
        @BindView(R.id.txt_date)
        TextView txtDate;

        /**
         * Binds the annotated views of this row through ButterKnife before bind() uses them.
         */
        ItemLeftHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(ChatMessage chatMessage) {
            txtComment.setText(chatMessage.getMessage());
            // Concatenating with an empty string turns the value into text, so a null date shows
            // as "null".
            txtDate.setText("" + chatMessage.getCreated_at());
        }


    }


    class ItemRightHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_message_profile)
        ImageView imgAvatar;
        @BindView(R.id.tvComment)
        TextView txtComment;
        @BindView(R.id.txt_date)
        TextView txtDate;

        ItemRightHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(ChatMessage chatMessage) {
            txtComment.setText(chatMessage.getMessage());
            txtDate.setText("" + chatMessage.getCreated_at());

        }

    }


}
