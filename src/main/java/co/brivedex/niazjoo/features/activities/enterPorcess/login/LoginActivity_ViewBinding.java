/*
 * Wires LoginActivity to its layout. It finds each required view and casts it into the activity's
 * fields, puts a text watcher on the phone field that forwards each change to handleTextChange,
 * and adds a debounced click listener that calls submit. It also reads the rules-error and generic
 * error strings. unbind nulls the fields, detaches both listeners from the views it kept, and
 * throws if called a second time.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.login;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import co.brivedex.niazjoo.R;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the phone field with a text watcher, the submit button with a click, the progress bar, the
 * checkbox and two strings. unbind() reverses all of it.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View phoneTextView;
    /**
     * The watcher and its view are kept so unbind can remove exactly this watcher from exactly
     * this view.
     */
    private TextWatcher phoneTextWatcher;
    private View submitView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and its listener, so the cast field and the watched
        // view are the same object.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.phoneText, "field 'phoneText' and method 'handleTextChange'");
        target.phoneText = butterknife.internal.Utils.castView(view, R.id.phoneText, "field 'phoneText'", TextInputEditText.class);

        phoneTextView = view;
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged forwards, passing the full current text, so handleTextChange
                // sees every edit, including setText from the hint picker.
                target.handleTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(phoneTextWatcher);

        view = butterknife.internal.Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = butterknife.internal.Utils.castView(view, R.id.submit, "field 'submit'", AppCompatButton.class);


        submitView = view;
        // Debounced, so a quick double tap runs submit once and sends one OTP request.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });


        target.progressBarSubmit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", ProgressBar.class);
        target.cbRolls = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cbRolls, "field 'cbRolls'", CheckBox.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Both strings come from the source view's context resources.
        target.checkRollsError = res.getString(R.string.checkRollsError);
        target.onErrorText = res.getString(R.string.onError);

    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind throw above.
        this.target = null;

        target.phoneText = null;

        target.submit = null;
        target.progressBarSubmit = null;
        target.cbRolls = null;


        ((TextView) phoneTextView).removeTextChangedListener(phoneTextWatcher);
        // The watcher is removed before the references are dropped so the field no longer calls
        // into the activity.
        phoneTextWatcher = null;
        phoneTextView = null;


        // The click listener is cleared before dropping the reference so the button no longer
        // calls into the activity.
        submitView.setOnClickListener(null);
        submitView = null;


    }


}
