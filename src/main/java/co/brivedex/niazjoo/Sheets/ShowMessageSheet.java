/*
 * Shows a non-cancelable confirmation sheet with an HTML message and a caller-supplied confirm
 * label. newInstance stores both strings in arguments and passes the listener through the
 * constructor. If the listener is null, onAttachContext looks it up from the host. Confirm calls
 * ConfirmListener.onConfirm and then dismisses. Cancel only dismisses. Exceptions from either
 * button are swallowed.
 */
package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.R;

public class ShowMessageSheet extends BaseSheet {

    /**
     * Comes from the constructor or from host lookup, and is dropped in onDestroyCleanup.
     */
    private ConfirmListener listener;
    private String message;
    private String confirmText;

    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    /**
     * When the system recreates the fragment through this constructor, listener starts null and
     * onAttachContext resolves it from the host.
     */
    public ShowMessageSheet() {
    }

    public ShowMessageSheet(ConfirmListener listener) {
        this.listener = listener;
    }

    private void onCancelAction() {
    }

    private void onConfirmAction() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * The message goes under "String" and the label under "String2", which are the keys
     * injectDependencies reads back. The listener is not stored in the Bundle.
     */
    public static ShowMessageSheet newInstance(String message, String confirmText, ConfirmListener listener) {
        ShowMessageSheet frag = new ShowMessageSheet(listener);
        Bundle bundle = new Bundle();
        bundle.putString("String", message);
        bundle.putString("String2", confirmText);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_show_message;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void injectDependencies() {
        // Back presses and outside taps do not close the sheet, so only the two buttons dismiss
        // it.
        setCancelable(false);
        // Assumes arguments were set. An instance without them throws NullPointerException here.
        message = getArguments().getString("String");
        confirmText = getArguments().getString("String2");
    }

    @Override
    public void onAttachContext(Context context) {
        if (listener == null)
            listener = host(ConfirmListener.class, context);
    }

    @Override
    public void onViewReady() {

        // Html.fromHtml interprets markup in the message, so "<b>Hi</b>" appears bold.
        title.setText(Html.fromHtml(message));
        btnConfirm.setText(confirmText);
    }

    @Override
    public void onDestroyCleanup() {
        // Releases the listener, whether it was passed in or found through the host.
        listener = null;
    }

    @OnClick(R.id.btnCancel)
    void btnCancel() {
        // Any exception from dismiss is caught and dropped.
        try {
            onCancelAction();
            dismiss();
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.btnConfirm)
    void btnConfirm() {
        try {
            // If the listener throws, the exception is ignored. dismiss is then never reached, so the
            // sheet stays open.
            onConfirmAction();
        } catch (Exception ignored) {
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
