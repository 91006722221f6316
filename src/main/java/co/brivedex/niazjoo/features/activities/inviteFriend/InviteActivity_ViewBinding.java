/*
 * Looks up InviteActivity's views and loads two of its strings. It also wires the txtShare and
 * toolbar_menu clicks to the activity's txtShare and backPress methods. Clicks go through
 * DebouncingOnClickListener, which ignores a click that comes right after another one. unbind
 * nulls the view fields and detaches both listeners, and calling it twice throws.
 */
package co.brivedex.niazjoo.features.activities.inviteFriend;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.Core.customViews.Typewriter;
import co.brivedex.niazjoo.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View shareView;
    private View backView;

    public InviteActivity_ViewBinding(InviteActivity target, View source) {
        this.target = target;

        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);

        View view;
        // One lookup serves both as the txtShare field and as the view whose clicks call
        // txtShare().
        view = Utils.findRequiredView(source, R.id.txtShare, "field 'txtShare' and method 'txtShare'");
        target.txtShare = Utils.castView(view, R.id.txtShare, "field 'txtShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.txtShare();
            }
        });
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", Typewriter.class);

        view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'backPress'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPress();
            }
        });

        // The strings are read from the root view's context resources when binding.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.strInviteTitle = res.getString(R.string.invite);
        target.strCodeInvite = res.getString(R.string.codeInvite);
    }

    @Override
    public void unbind() {
        InviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Refresh = null;
        target.txtTitle = null;
        target.txtShare = null;
        target.edtCode = null;

        // The listeners hold the target activity, so removing them releases the activity from
        // these views.
        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
