/*
 * Fills the avatar, comment and date fields of a ChatAdapter.ItemLeftHolder from the inflated row,
 * and nulls them on unbind so the holder drops its views.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ChatAdapter$ItemLeftHolder_ViewBinding implements Unbinder {
    private co.brivedex.niazjoo.adapter.ChatAdapter.ItemLeftHolder target;

    public ChatAdapter$ItemLeftHolder_ViewBinding(co.brivedex.niazjoo.adapter.ChatAdapter.ItemLeftHolder target, View source) {
        this.target = target;

        // All three ids must exist in the row layout with these view types, or the lookup throws
        // naming the quoted field.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.image_message_profile, "field 'imgAvatar'", ImageView.class);
        target.txtComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'txtComment'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    }

    @Override
    public void unbind() {
        co.brivedex.niazjoo.adapter.ChatAdapter.ItemLeftHolder target = this.target;
        // A second unbind throws, since the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.txtComment = null;
        target.txtDate = null;
    }
}
