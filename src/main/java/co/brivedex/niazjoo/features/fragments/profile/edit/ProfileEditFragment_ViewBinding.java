/*
 * Connects a ProfileEditFragment to its layout. The constructor finds each view under source,
 * stores it in the fragment's fields, wires click listeners that call the fragment's handlers, and
 * fills the bound color and string fields from the context's resources. unbind reverses this by
 * clearing every fragment view field and removing each listener. After unbind, the fragment's
 * bound view fields are null, which is why the fragment's bus subscriber checks them before use.
 */
package co.brivedex.niazjoo.features.fragments.profile.edit;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

import com.wang.avi.AVLoadingIndicatorView;

public class ProfileEditFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private ProfileEditFragment target;

    /**
     * Clickable views are kept here so that unbind can remove their listeners. toolbar_menu and
     * cvEditProfile have no field on the fragment and are held only here.
     */
    private View viewProfileBirth;
    private View viewCity;
    private View viewState;
    private View viewEditAvatar;
    private View viewDeleteAvatar;
    private View viewAvatar;
    private View viewToolbarMenu;
    private View viewEditProfile;

    /**
     * Every lookup is required: if an id is missing under source, the lookup fails with the given
     * description, which names the field and method involved.
     */
    public ProfileEditFragment_ViewBinding(final ProfileEditFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.txtProfileBirth, "field 'txtProfileBirth' and method 'birthClick'");
        target.txtProfileBirth = Utils.castView(view, R.id.txtProfileBirth, "field 'txtProfileBirth'", TextView.class);
        viewProfileBirth = view;
        // The debouncing listener drops clicks that arrive before clicks are re-enabled on the
        // main thread, so a quick double tap calls birthClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.birthClick();
            }
        });
        target.txtProfileSugg = Utils.findRequiredViewAsType(source, R.id.txtProfileSugg, "field 'txtProfileSugg'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.edtFamily = Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'txtMobile'", TextView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.edtSheba = Utils.findRequiredViewAsType(source, R.id.edtSheba, "field 'edtSheba'", EditText.class);
        target.edtHesab = Utils.findRequiredViewAsType(source, R.id.edtHesab, "field 'edtHesab'", EditText.class);
        target.spProfileGender = Utils.findRequiredViewAsType(source, R.id.spProfileGender, "field 'spProfileGender'", AppCompatSpinner.class);
        // The layout id txtCitys fills the field txtCity and triggers city.
        view = Utils.findRequiredView(source, R.id.txtCitys, "field 'txtCity' and method 'city'");
        target.txtCity = Utils.castView(view, R.id.txtCitys, "field 'txtCity'", TextView.class);
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.city();
            }
        });
        // The layout id txtStates fills the field txtState and triggers state.
        view = Utils.findRequiredView(source, R.id.txtStates, "field 'txtState' and method 'state'");
        target.txtState = Utils.castView(view, R.id.txtStates, "field 'txtState'", TextView.class);
        viewState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.state();
            }
        });
        // Both txtEditAvatar and imgAvatar are wired to avatarClick.
        view = Utils.findRequiredView(source, R.id.txtEditAvatar, "field 'txtEditAvatar' and method 'avatarClick'");
        target.txtEditAvatar = Utils.castView(view, R.id.txtEditAvatar, "field 'txtEditAvatar'", TextView.class);
        viewEditAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarClick();
            }
        });
        // Besides triggering deleteClick, this view is the anchor for the fragment's error and
        // message snackbars.
        view = Utils.findRequiredView(source, R.id.txtDeletAvatar, "field 'txtDeletAvatar' and method 'deleteClick'");
        target.txtDeletAvatar = Utils.castView(view, R.id.txtDeletAvatar, "field 'txtDeletAvatar'", TextView.class);
        viewDeleteAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteClick();
            }
        });
        target.txtToolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'txtToolbarEdit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'avatarClick'");
        target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        viewAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarClick();
            }
        });
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
        // The toolbar_menu view is looked up only to attach the back-navigation click.
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'toolbar_menu'");
        viewToolbarMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toolbar_menu();
            }
        });
        // The cvEditProfile view only triggers editProfileClick, which starts submitProfile.
        view = Utils.findRequiredView(source, R.id.cvEditProfile, "method 'editProfileClick'");
        viewEditProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editProfileClick();
            }
        });

        // Resources come from the source view's context and fill the fields the fragment marks
        // with BindString and BindColor.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.blackColor = ContextCompat.getColor(context, R.color.title1);
        target.avatarDelet = res.getString(R.string.avatarDelet);
        target.suggestedCode = res.getString(R.string.suggestedCode);
        target.error_field_required = res.getString(R.string.error_field_required);
        target.error_Email_check = res.getString(R.string.error_Email_check);
        target.error_Sheba_check = res.getString(R.string.error_Sheba_check);
        target.StateError = res.getString(R.string.StateError);
        target.CityError = res.getString(R.string.CityError);
        target.strEditProfileTitle = res.getString(R.string.editProfileTitle);
        target.strDeleteButton = res.getString(R.string.yes);
    }

    /**
     * Calling this twice throws IllegalStateException. After it returns, the fragment's view
     * fields are null and none of the clicked views still calls into the fragment.
     */
    @Override
    public void unbind() {
        ProfileEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.txtProfileBirth = null;
        target.txtProfileSugg = null;
        target.edtName = null;
        target.edtFamily = null;
        target.edtEmail = null;
        target.txtMobile = null;
        target.edtPhone = null;
        target.edtSheba = null;
        target.edtHesab = null;
        target.spProfileGender = null;
        target.txtCity = null;
        target.txtState = null;
        target.txtEditAvatar = null;
        target.txtDeletAvatar = null;
        target.txtToolbarEdit = null;
        target.imgAvatar = null;
        target.layout_loading = null;
        target.Loading = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the fragment through their listeners.
        viewProfileBirth.setOnClickListener(null);
        viewProfileBirth = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewState.setOnClickListener(null);
        viewState = null;
        viewEditAvatar.setOnClickListener(null);
        viewEditAvatar = null;
        viewDeleteAvatar.setOnClickListener(null);
        viewDeleteAvatar = null;
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewToolbarMenu.setOnClickListener(null);
        viewToolbarMenu = null;
        viewEditProfile.setOnClickListener(null);
        viewEditProfile = null;
    }
}
