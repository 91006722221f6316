/*
 * Binds CommentListFragment's view fields to views found by id under the given root and reads the
 * comment string from its resources. Butterknife's Utils lookups throw when a required view is
 * missing or has the wrong type; empty_view is fetched without a type check. unbind clears the
 * same ten view fields and works once: a second call throws IllegalStateException.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

import com.wang.avi.AVLoadingIndicatorView;

public class CommentListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; the null check there uses it to detect an earlier unbind.
     */
    private CommentListFragment target;

    public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
        this.target = target;

        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loadingeex, "field 'Loading'", AVLoadingIndicatorView.class);
        target.txtRateComment = Utils.findRequiredViewAsType(source, R.id.txtRateComment, "field 'txtRateComment'", TextView.class);
        target.txtRate = Utils.findRequiredViewAsType(source, R.id.txtRate, "field 'txtRate'", TextView.class);
        target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", AppCompatRatingBar.class);
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.layoutRate = Utils.findRequiredViewAsType(source, R.id.layoutRate, "field 'layoutRate'", ConstraintLayout.class);

        Context context = source.getContext();
        // strComment is filled from the root view's context and is the only bound field that
        // unbind leaves set.
        target.strComment = context.getResources().getString(R.string.comment);

    }

    @Override
    public void unbind() {
        CommentListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing it makes any later unbind fail at the check above.
        this.target = null;

        target.rvComment = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_image = null;
        target.Loading = null;
        target.txtRateComment = null;
        target.txtRate = null;
        target.rateBar = null;
        target.Refresh = null;
        target.layoutRate = null;

    }
}
