/*
 * Looks up each view the activity needs in the inflated layout and assigns it into the activity's
 * package-visible fields. It attaches a debounced click listener that forwards the back image to
 * backPress and reads the title string from the source's resources. unbind nulls those fields and
 * detaches the listener. It may run only once: clearing target makes a second call throw.
 */
package co.brivedex.niazjoo.features.activities.conversation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.brivedex.niazjoo.R;

/**
 * Binds the activity's views, the back-image click and the title string from the inflated layout.
 * unbind() undoes all of it.
 */
public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;
    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View backView;

    public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
        this.target = target;

        // The required-view lookups fail with an error naming the field or method when an id is
        // absent from the layout, so a layout missing any of these ids fails at bind time rather
        // than later.
        target.empty_view = butterknife.internal.Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.rvConversation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvConversation, "field 'rvConversation'", RecyclerView.class);
        target.Refresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.txtTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);


        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.imgBack, "method 'backPress'");
        backView = view;
        // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a
        // double tap calls backPress once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPress();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.strTitle = res.getString(R.string.conversations);

    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, which is what makes a repeated unbind hit the
        // exception above.
        this.target = null;

        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_image = null;
        target.rvConversation = null;
        target.Refresh = null;
        target.txtTitle = null;

        // The listener is removed before the reference is dropped so the view stops calling into
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
    }


}
