/*
 * Asks the user to confirm deleting a basket in a non-cancelable sheet that reuses the generic
 * message layout. newInstance wraps the CartBase into arguments and passes the listener through
 * the constructor. If the listener is null, onAttachContext looks it up from the host. Confirm
 * passes the restored basket to BasketDeleteListener and dismisses. Cancel dismisses. Both click
 * handlers swallow exceptions. onDestroyCleanup does nothing, so the listener reference outlives
 * the view.
 */
package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.Models.BaseModel.CartBase;
import co.brivedex.niazjoo.R;
import org.parceler.Parcels;

public class ShowMsgDeleteBasketSheet extends BaseSheet {

    @BindView(R.id.title)
    AppCompatTextView title;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindString(R.string.deleteBasket)
    String strConfirmButton;
    @BindString(R.string.deleteProductItemMsg)
    String strMsg;

    private BasketDeleteListener listener;
    /**
     * Restored in injectDependencies and given unchanged to the listener on confirm.
     */
    private CartBase basket;

    public ShowMsgDeleteBasketSheet() {
    }

    public ShowMsgDeleteBasketSheet(BasketDeleteListener listener) {
        this.listener = listener;
    }

    private void onCancelAction() {
    }

    private void onConfirmAction() {
        // The listener runs before dismiss. If it throws, btnConfirm ignores the exception and the
        // sheet stays open.
        if (listener != null) {
            listener.onBasketDeleteConfirm(basket);
        }
        dismiss();
    }

    /**
     * The basket is stored under "list", the key injectDependencies reads. The listener is held
     * only in a field.
     */
    public static ShowMsgDeleteBasketSheet newInstance(CartBase basket, BasketDeleteListener listener) {
        ShowMsgDeleteBasketSheet frag = new ShowMsgDeleteBasketSheet(listener);
        Bundle bundle = new Bundle();
        bundle.putParcelable("list", Parcels.wrap(basket));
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

        setCancelable(false);
        // Reads the basket under the key written in newInstance, restoring it through Parcels.unwrap.
        // Requires those arguments to be present.
        basket = (CartBase) Parcels.unwrap(getArguments().getParcelable("list"));
    }

    @Override
    public void onAttachContext(Context context) {
        // Runs only when the constructor got no listener, for example after recreation through the
        // no-arg constructor.
        if (listener == null)
            listener = host(BasketDeleteListener.class, context);
    }

    @Override
    public void onViewReady() {
        // The message and button text are fixed resources bound by the view binding.
        title.setText(strMsg);
        btnConfirm.setText(strConfirmButton);
    }

    /**
     * Leaves listener set after teardown.
     */
    @Override
    public void onDestroyCleanup() {
    }

    @OnClick(R.id.btnCancel)
    void btnCancel() {
        try {
            // dismiss comes before onCancelAction here. An exception from either is dropped.
            dismiss();
            onCancelAction();
        } catch (Exception ignored) {
        }

    }

    /**
     * Wrapped so that a failing listener or dismiss cannot escape the click handler.
     */
    @OnClick(R.id.btnConfirm)
    void btnConfirm() {
        try {
            onConfirmAction();
        } catch (Exception ignored) {
        }
    }


    public interface BasketDeleteListener {
        void onBasketDeleteConfirm(CartBase basket);
    }
}
