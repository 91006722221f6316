/*
 * Fills the same three fields as the left holder, here for ChatAdapter.ItemRightHolder; both
 * holders read the same three ids, so each chat layout must define them.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ChatAdapter$ItemRightHolder_ViewBinding implements Unbinder {
    private co.brivedex.niazjoo.adapter.ChatAdapter.ItemRightHolder target;

    public ChatAdapter$ItemRightHolder_ViewBinding(co.brivedex.niazjoo.adapter.ChatAdapter.ItemRightHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws, with the quoted field name in the
        // message.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.image_message_profile, "field 'imgAvatar'", ImageView.class);
        target.txtComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'txtComment'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    }

    @Override
    public void unbind() {
        co.brivedex.niazjoo.adapter.ChatAdapter.ItemRightHolder target = this.target;
        // Clearing the target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.txtComment = null;
        target.txtDate = null;
    }
}
