/*
 * Binds ProfileFragment to its layout. The constructor finds each required view by id and stores
 * five of them in the fragment's fields. It attaches a debouncing click listener to each of the
 * sixteen clickable views, calling the matching fragment method. It also copies four string
 * resources into the fragment. The clickable views are kept here so unbind can detach their
 * listeners. unbind clears the view fields and listeners and works only once; a second call throws
 * IllegalStateException. A missing id makes the Utils lookup fail during binding, with an error
 * naming the field or method.
 */
package co.brivedex.niazjoo.features.fragments.profile.profile;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind call is detected.
     */
    private ProfileFragment target;

    /**
     * These clickable-view references are held only so unbind can remove their listeners.
     */
    private View imgAvatarView;
    private View txtCityNameView;
    private View imgEditView;
    private View imgSignOutView;
    private View txtManageAddressListView;
    private View txtOrdersView;
    private View txtChatView;
    private View txtMessagesView;
    private View txtGuideView;
    private View txtRollsView;
    private View layoutWalletView;
    private View txtSuggestView;
    private View txtAboutView;
    private View txtSupportView;
    private View txtFavView;
    private View txtFavProductView;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds a view and casts it in one step; it is used for fields that
        // have no click handler.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refresh'", SwipeRefreshLayout.class);
        target.txtWalletPrice = Utils.findRequiredViewAsType(source, R.id.txtWalletPrice, "field 'txtWalletPrice'", TextView.class);
        // Reused for each clickable view in turn. Each value is copied into its own field before
        // the next lookup overwrites it.
        View view;
        // imgAvatar is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and kept for its listener.
        view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'editProfileClick'");
        target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        imgAvatarView = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editProfileClick();
            }
        });
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        // txtCityName, like imgAvatar, serves as both a field and a click target for the method of
        // the same name.
        view = Utils.findRequiredView(source, R.id.txtCityName, "field 'txtCityName' and method 'txtCityName'");
        target.txtCityName = Utils.castView(view, R.id.txtCityName, "field 'txtCityName'", TextView.class);
        txtCityNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txtCityName();
            }
        });
        // imgEdit has no field. It only shares editProfileClick with the avatar.
        view = Utils.findRequiredView(source, R.id.imgEdit, "method 'editProfileClick'");
        imgEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editProfileClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgSignOut, "method 'signOutClick'");
        imgSignOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signOutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtManageAddressList, "method 'manageAddressListClick'");
        txtManageAddressListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.manageAddressListClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtOrders, "method 'orderClick'");
        txtOrdersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtChat, "method 'chat'");
        txtChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chat();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtMessages, "method 'messages'");
        txtMessagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.messages();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtGuide, "method 'Guide'");
        txtGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Guide();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtRolls, "method 'rolls'");
        txtRollsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rolls();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutWallet, "method 'wallet'");
        layoutWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtSuggest, "method 'invite'");
        txtSuggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.invite();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtAbout, "method 'aboutClick'");
        txtAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtSupport, "method 'supClick'");
        txtSupportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.supClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtFav, "method 'txtFav'");
        txtFavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txtFav();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtFavProduct, "method 'txtFavProduct'");
        txtFavProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txtFavProduct();
            }
        });

        // The strings are read through the bound view's context, so they follow that context's
        // resource configuration, such as locale.
        Resources res = source.getContext().getResources();
        target.strNoHeader = res.getString(R.string.noHeader);
        target.strAppSignOutMsg = res.getString(R.string.exit_app_signOut);
        target.strAppSignOutButton = res.getString(R.string.ok);
        target.strSelectCity = res.getString(R.string.selectCity);
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // A second unbind call ends here with an exception instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call throws.
        this.target = null;

        // Only the five view fields are set to null. The four string fields keep their values.
        target.refresh = null;
        target.txtWalletPrice = null;
        target.imgAvatar = null;
        target.txtName = null;
        target.txtCityName = null;

        // Each anonymous listener holds the fragment as target, so removing it stops the views
        // from keeping the fragment reachable.
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;
        txtCityNameView.setOnClickListener(null);
        txtCityNameView = null;
        imgEditView.setOnClickListener(null);
        imgEditView = null;
        imgSignOutView.setOnClickListener(null);
        imgSignOutView = null;
        txtManageAddressListView.setOnClickListener(null);
        txtManageAddressListView = null;
        txtOrdersView.setOnClickListener(null);
        txtOrdersView = null;
        txtChatView.setOnClickListener(null);
        txtChatView = null;
        txtMessagesView.setOnClickListener(null);
        txtMessagesView = null;
        txtGuideView.setOnClickListener(null);
        txtGuideView = null;
        txtRollsView.setOnClickListener(null);
        txtRollsView = null;
        layoutWalletView.setOnClickListener(null);
        layoutWalletView = null;
        txtSuggestView.setOnClickListener(null);
        txtSuggestView = null;
        txtAboutView.setOnClickListener(null);
        txtAboutView = null;
        txtSupportView.setOnClickListener(null);
        txtSupportView = null;
        txtFavView.setOnClickListener(null);
        txtFavView = null;
        txtFavProductView.setOnClickListener(null);
        txtFavProductView = null;
    }
}
