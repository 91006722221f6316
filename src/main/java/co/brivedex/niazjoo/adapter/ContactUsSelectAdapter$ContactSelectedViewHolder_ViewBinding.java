/*
 * Fills the title field of a ContactUsSelectAdapter.ContactSelectedViewHolder from the view with
 * id text, and clears it on unbind.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ContactUsSelectAdapter$ContactSelectedViewHolder_ViewBinding implements Unbinder {
    private co.brivedex.niazjoo.adapter.ContactUsSelectAdapter.ContactSelectedViewHolder target;

    public ContactUsSelectAdapter$ContactSelectedViewHolder_ViewBinding(co.brivedex.niazjoo.adapter.ContactUsSelectAdapter.ContactSelectedViewHolder target, View source) {
        this.target = target;

        // Throws, naming field 'title', if the row lacks that id or the view is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        co.brivedex.niazjoo.adapter.ContactUsSelectAdapter.ContactSelectedViewHolder target = this.target;
        // Once the bindings are cleared, another unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
