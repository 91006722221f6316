package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

/**
 * Binds all seven ContactCanReplyViewHolder fields. item_comment_reply must therefore have the
 * txtDescReply and txtTimeReply ids as well.
 */
public class CommentListAdapter$ContactCanReplyViewHolder_ViewBinding implements Unbinder {
    private co.brivedex.niazjoo.adapter.CommentListAdapter.ContactCanReplyViewHolder target;

    public CommentListAdapter$ContactCanReplyViewHolder_ViewBinding(co.brivedex.niazjoo.adapter.CommentListAdapter.ContactCanReplyViewHolder target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        target.txtDescReply = Utils.findRequiredViewAsType(source, R.id.txtDescReply, "field 'txtDescReply'", TextView.class);
        target.txtRate = Utils.findRequiredViewAsType(source, R.id.txtRate, "field 'txtRate'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.txtTimeReply = Utils.findRequiredViewAsType(source, R.id.txtTimeReply, "field 'txtTimeReply'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        co.brivedex.niazjoo.adapter.CommentListAdapter.ContactCanReplyViewHolder target = this.target;
        // The target is nulled before the fields, so a repeated unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtDesc = null;
        target.txtDescReply = null;
        target.txtRate = null;
        target.txtTime = null;
        target.txtTimeReply = null;
        target.imgAvatar = null;
    }
}
