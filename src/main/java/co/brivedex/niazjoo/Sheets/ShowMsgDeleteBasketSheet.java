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
import k.a.e_2;

/**
 * Asks the user to confirm deleting the basket. Confirm passes the basket to the listener and
 * dismisses.
 */
public class ShowMsgDeleteBasketSheet extends BaseSheet {

    @BindView
    AppCompatTextView title;

    @BindView
    Button btnConfirm;
    @BindView
    Button btnCancel;

    @BindString
    String strConfirmButton;
    @BindString
    String strMsg;

    private BasketDeleteListener listener;
    private CartBase basket;

    public ShowMsgDeleteBasketSheet(BasketDeleteListener listener) {
        this.listener = listener;
    }

    private void onCancelAction() {
    }

    private void onConfirmAction() {
        // The listener runs before x3. If it throws, btnConfirm ignores the exception and the
        // sheet stays open.
        listener.onBasketDeleteConfirm(basket);
        x3();
    }

    public static ShowMsgDeleteBasketSheet newInstance(CartBase basket, BasketDeleteListener listener) {
        ShowMsgDeleteBasketSheet frag = new ShowMsgDeleteBasketSheet(listener);
        Bundle bundle = new Bundle();
        bundle.putParcelable("list", e_2.c(basket));
        frag.j3(bundle);
        return frag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_show_message;
    }

    @Override
    public int B3() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void injectDependencies() {

        D3(false);
        // Reads the basket under the key written in newInstance, restoring it through e_2.a.
        // Requires those arguments to be present.
        basket = (CartBase) e_2.a(U0().getParcelable("list"));
    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void onViewReady() {
        title.setText(strMsg);
        btnConfirm.setText(strConfirmButton);
    }

    @Override
    public void onDestroyCleanup() {
    }

    @OnClick
    void btnCancel() {
        try {
            // Here the sheet dismisses before onCancelAction runs. Exceptions from either call are
            // ignored.
            x3();
            onCancelAction();
        } catch (Exception ignored) {
        }

    }

    @OnClick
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
