/*
 * Shows one notification handed over in the fragment arguments. newInstance wraps the
 * Notifications with Parceler and stores it under "notification", and injectDependencies unwraps
 * it into the field. onViewReady then finds the four views and fills them from that field, so the
 * unwrap must already have run when the views are filled.
 */
package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.brivedex.niazjoo.Models.BaseModel.Notifications;
import co.brivedex.niazjoo.R;

import com.bumptech.glide.Glide;

import org.parceler.Parcels;

/**
 * Bottom sheet showing one message: title, image, the brief as HTML and its date.
 */
public class MessageDetailsSheet extends BaseSheet {

    private Notifications notification;

    public static MessageDetailsSheet newInstance(Notifications notification) {
        MessageDetailsSheet sheet = new MessageDetailsSheet();
        Bundle bundle = new Bundle();
        // The key must match the one injectDependencies reads back.
        bundle.putParcelable("notification", Parcels.wrap(notification));
        sheet.setArguments(bundle);
        return sheet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_message_details;
    }

    @Override
    public void injectDependencies() {
        if (getArguments() != null) {
            notification = Parcels.unwrap(getArguments().getParcelable("notification"));
        }
    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void onViewReady() {
        View view = getView();
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        ImageView imgMessage = view.findViewById(R.id.imgMessage);
        TextView txtBrief = view.findViewById(R.id.txtBrief);
        TextView txtDate = view.findViewById(R.id.txtDate);

        txtTitle.setText(notification.getTitle());
        // Glide.with(this) ties the image request to this sheet's lifecycle.
        Glide.with(this).load(notification.getImage()).into(imgMessage);
        // A null brief shows as empty text rather than being passed to Html.fromHtml. A non-null
        // brief has its markup rendered as styled text.
        txtBrief.setText(notification.getBrief() != null ? Html.fromHtml(notification.getBrief()) : "");
        txtDate.setText(notification.getCreated_at());
    }

    @Override
    protected void onDestroyCleanup() {

    }
}
