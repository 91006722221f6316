package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.R;
import k.a.e_2;

/**
 * Tells the user the market is closed. Confirm passes the market to the listener and dismisses.
 */
public class ShowMsgCloseMarketSheet extends BaseSheet {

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

    private MarketCloseListener listener;
    private Markets market;

    public ShowMsgCloseMarketSheet(MarketCloseListener listener) {
        this.listener = listener;
    }

    private void onCancelAction() {

    }

    private void onConfirmAction() {

        // The listener runs before dismissal. No try/catch wraps this path, so an exception from
        // the listener propagates and the sheet stays open.
        listener.onMarketCloseConfirm(market);
        x3();
    }

    public static ShowMsgCloseMarketSheet newInstance(Markets market, MarketCloseListener listener) {
        ShowMsgCloseMarketSheet frag = new ShowMsgCloseMarketSheet(listener);
        Bundle bundle = new Bundle();
        bundle.putParcelable("list", e_2.c(market));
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
        // Requires the arguments set by newInstance, under the same "list" key.
        market = (Markets) e_2.a(U0().getParcelable("list"));
    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void onViewReady() {
        // Both texts come from bound string resources, not from the arguments.
        title.setText(strMsg);
        btnConfirm.setText(strConfirmButton);
    }

    @Override
    public void onDestroyCleanup() {
        // Dropping the listener on destroy means a confirm after destroy would throw
        // NullPointerException.
        listener = null;
    }


    @OnClick
    void btnCancel() {
        onCancelAction();
        x3();
    }

    @OnClick
    void btnConfirm() {
        onConfirmAction();
    }


    public interface MarketCloseListener {
        void onMarketCloseConfirm(Markets market);
    }
}
