/*
 * Lists comments with their author, text, rating and any reply in a RecyclerView. getItemViewType
 * gives 1 to each non-null entry and 0 to a null entry. onCreateViewHolder maps 1 to the reply row
 * and 0 to the plain row, and onBindViewHolder fills whichever holder it gets. Both holders are
 * inner classes and load avatars through the adapter's shared RequestManager. Items can be
 * appended one by one, or the whole list can be replaced.
 */
package co.brivedex.niazjoo.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.niazjoo.Models.BaseModel.CommentResponse;
import co.brivedex.niazjoo.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty; setItems replaces it with the caller's own list, so later addItem calls write
     * into that list.
     */
    private List<CommentResponse.CommentItem> items = new ArrayList<>();
    private ReplyCallback replyListener;

    public CommentListAdapter(RequestManager requestManager) {
        super();
        try {
            this.requestManager = requestManager;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /**
     * Set by the constructor and read by both holders' bind methods to load avatar images.
     */
    private RequestManager requestManager;

    public void addItem(CommentResponse.CommentItem item) {
        items.add(item);
        // The new item sits at the last index: with 3 items, adding one notifies an insert at
        // position 3.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<CommentResponse.CommentItem> items) {
        // Each item is added and notified on its own, giving one insert notification per item.
        for (CommentResponse.CommentItem item : items) {
            addItem(item);
        }
    }

    public void setItems(List<CommentResponse.CommentItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setReplyListener(ReplyCallback listener) {
        this.replyListener = listener;
    }

    @Override
    public int getItemCount() {

        if (items == null) return 0;
        else return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets type 0, which onCreateViewHolder turns into the plain comment row.
        if (items.get(position) == null) {
            return 0;
        } else {
            return 1;

        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CommentResponse.CommentItem resultItem = items.get(position);
        // A plain holder is only built for a null entry, so the non-null check skips its bind and
        // the row stays as inflated; reply holders always get a non-null item.
        if (holder instanceof ContactViewHolder && resultItem != null) {
            ((ContactViewHolder) holder).bind(resultItem);
        } else if (holder instanceof ContactCanReplyViewHolder) {
            ((ContactCanReplyViewHolder) holder).bind(resultItem);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                // Type 1, any non-null comment, inflates the reply layout.
                View viewLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_reply, parent, false);
                return new ContactCanReplyViewHolder(viewLoading, replyListener);
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
                return new ContactViewHolder(view);
        }
        // Any type other than 0 or 1 yields null.
        return null;


    }

    /**
     * Declares no methods; setReplyListener stores one, and each reply holder is given it at
     * creation.
     */
    public interface ReplyCallback {
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtRate)
        TextView txtRate;
        @BindView(R.id.txtTime)
        TextView txtTime;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(CommentResponse.CommentItem commentItem) {
            // With no user, the avatar and name views are left as they were.
            if (commentItem.getUser() != null) {
                requestManager.load(commentItem.getUser().getAvatar()).into(imgAvatar);
                // The name is the first and last name joined by a space only when both are
                // present; a first name with a null last name shows " - ".
                txtTitle.setText(commentItem.getUser().getFirst_name() != null && commentItem.getUser().getLast_name() != null ? commentItem.getUser().getFirst_name() + " " + commentItem.getUser().getLast_name() : " - ");
            }

            if (commentItem.getComment() != null) {
                txtDesc.setText(commentItem.getComment().getUser_comment());
                txtTime.setText(commentItem.getComment().getUser_comment_time());
                // The rate text is wrapped in b tags, so Html.fromHtml renders it bold.
                String rateText = "<b>" + String.valueOf(commentItem.getComment().getAverage_rate()) + "</b>";
                txtRate.setText(Html.fromHtml(rateText));
                // A rate of exactly 0 hides the view instead of showing a bold 0.
                txtRate.setVisibility(commentItem.getComment().getAverage_rate() != 0 ? View.VISIBLE : View.GONE);
            }

        }


    }

    public class ContactCanReplyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtDescReply)
        TextView txtDescReply;
        @BindView(R.id.txtRate)
        TextView txtRate;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtTimeReply)
        TextView txtTimeReply;

        ContactCanReplyViewHolder(@NonNull View itemView, ReplyCallback listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(CommentResponse.CommentItem commentItem) {
            // Repeats the plain row's author and comment steps; without a user, the avatar and
            // name views are not touched.
            if (commentItem.getUser() != null) {
                requestManager.load(commentItem.getUser().getAvatar()).into(imgAvatar);
                txtTitle.setText(commentItem.getUser().getFirst_name() != null && commentItem.getUser().getLast_name() != null ? commentItem.getUser().getFirst_name() + " " + commentItem.getUser().getLast_name() : " - ");
            }
            if (commentItem.getComment() != null) {
                txtDesc.setText(commentItem.getComment().getUser_comment());
                txtTime.setText(commentItem.getComment().getUser_comment_time());
                String rateText = "<b>" + String.valueOf(commentItem.getComment().getAverage_rate()) + "</b>";
                txtRate.setText(Html.fromHtml(rateText));
                txtRate.setVisibility(commentItem.getComment().getAverage_rate() != 0 ? View.VISIBLE : View.GONE);
                // The reply text and time come from the market fields of the same comment and are
                // set only when the comment is present.
                txtDescReply.setText(commentItem.getComment().getMarket_comment());
                txtTimeReply.setText(commentItem.getComment().getMarket_comment_time());

            }

        }

    }
}
