/*
 * Fills the two view fields of a CategoryVitrinoPlusAdapter$ContactViewHolder from a row view, and
 * clears them again on unbind.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class CategoryVitrinoPlusAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private co.brivedex.niazjoo.adapter.CategoryVitrinoPlusAdapter$ContactViewHolder target;

    public CategoryVitrinoPlusAdapter$ContactViewHolder_ViewBinding(co.brivedex.niazjoo.adapter.CategoryVitrinoPlusAdapter$ContactViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or its view is not of the given type; the quoted
        // text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        co.brivedex.niazjoo.adapter.CategoryVitrinoPlusAdapter$ContactViewHolder target = this.target;
        // Unbinding twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.imgLogo = null;
    }
}
