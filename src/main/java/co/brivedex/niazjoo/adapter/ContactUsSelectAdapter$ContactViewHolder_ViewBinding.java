/*
 * Fills the title field of a ContactUsSelectAdapter.ContactViewHolder from the view with id text,
 * and clears it on unbind.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ContactUsSelectAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private co.brivedex.niazjoo.adapter.ContactUsSelectAdapter.ContactViewHolder target;

    public ContactUsSelectAdapter$ContactViewHolder_ViewBinding(co.brivedex.niazjoo.adapter.ContactUsSelectAdapter.ContactViewHolder target, View source) {
        this.target = target;

        // The picked row uses the same id, so both row layouts must give it to a TextView or this
        // throws.
        target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        co.brivedex.niazjoo.adapter.ContactUsSelectAdapter.ContactViewHolder target = this.target;
        // The target is nulled first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
