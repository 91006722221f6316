package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

/**
 * Binds the five ContactViewHolder fields from item_comment.
 */
public class CommentListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private co.brivedex.niazjoo.adapter.CommentListAdapter.ContactViewHolder target;

    public CommentListAdapter$ContactViewHolder_ViewBinding(co.brivedex.niazjoo.adapter.CommentListAdapter.ContactViewHolder target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        target.txtRate = Utils.findRequiredViewAsType(source, R.id.txtRate, "field 'txtRate'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        co.brivedex.niazjoo.adapter.CommentListAdapter.ContactViewHolder target = this.target;
        // After the first unbind, target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtDesc = null;
        target.txtRate = null;
        target.txtTime = null;
        target.imgAvatar = null;
    }
}
