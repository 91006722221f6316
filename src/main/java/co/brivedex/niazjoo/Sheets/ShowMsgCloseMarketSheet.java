/*
 * Shows a non-cancelable sheet saying a market is closed, reusing the generic message layout with
 * fixed resource text. newInstance wraps the market into arguments and passes the listener through
 * the constructor. If the listener is missing, onAttachContext resolves it from the host. Confirm
 * hands the restored market to MarketCloseListener and then dismisses. Cancel only dismisses. The
 * click handlers have no try/catch, so exceptions propagate.
 */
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
import org.parceler.Parcels;

public class ShowMsgCloseMarketSheet extends BaseSheet {

    @BindView(R.id.title)
    AppCompatTextView title;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindString(R.string.marketView)
    String strConfirmButton;
    @BindString(R.string.marketClose)
    String strMsg;

    private MarketCloseListener listener;
    /**
     * Restored in injectDependencies and passed unchanged to the listener on confirm.
     */
    private Markets market;

    public ShowMsgCloseMarketSheet() {
    }

    public ShowMsgCloseMarketSheet(MarketCloseListener listener) {
        this.listener = listener;
    }

    private void onCancelAction() {

    }

    /**
     * The listener runs before dismiss. If it throws, nothing here catches it and the sheet is not
     * dismissed.
     */
    private void onConfirmAction() {

        if (listener != null) {
            listener.onMarketCloseConfirm(market);
        }
        dismiss();
    }

    /**
     * The market goes into the Bundle, which the system restores on recreation. The listener goes
     * into a field, which the system does not restore.
     */
    public static ShowMsgCloseMarketSheet newInstance(Markets market, MarketCloseListener listener) {
        ShowMsgCloseMarketSheet frag = new ShowMsgCloseMarketSheet(listener);
        Bundle bundle = new Bundle();
        bundle.putParcelable("list", Parcels.wrap(market));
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

        // Only the buttons can close the sheet.
        setCancelable(false);
        // Assumes arguments were set under "list" by newInstance. Without them this throws
        // NullPointerException.
        market = (Markets) Parcels.unwrap(getArguments().getParcelable("list"));
    }

    @Override
    public void onAttachContext(Context context) {
        if (listener == null)
            listener = host(MarketCloseListener.class, context);
    }

    @Override
    public void onViewReady() {
        // The message and button label are fixed resources, not arguments.
        title.setText(strMsg);
        btnConfirm.setText(strConfirmButton);
    }

    @Override
    public void onDestroyCleanup() {
        // Drops the listener reference once the sheet is torn down.
        listener = null;
    }


    @OnClick(R.id.btnCancel)
    void btnCancel() {
        onCancelAction();
        dismiss();
    }

    @OnClick(R.id.btnConfirm)
    void btnConfirm() {
        onConfirmAction();
    }


    public interface MarketCloseListener {
        void onMarketCloseConfirm(Markets market);
    }
}
