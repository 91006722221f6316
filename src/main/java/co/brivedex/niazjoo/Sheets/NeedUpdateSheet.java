package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationAndroidModel;
import co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResultsModel;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen.SplashScreen;

import org.parceler.Parcels;

/**
 * Bottom sheet telling that a new version is out, with a direct download and a market link. A
 * mandatory update cannot be closed; otherwise "later" lets the splash screen go on.
 */
public class NeedUpdateSheet extends BaseSheet {

    private CheckVersionAuthorizationResultsModel results;
    private CheckVersionAuthorizationAndroidModel android;

    public static NeedUpdateSheet newInstance(CheckVersionAuthorizationResultsModel results) {
        NeedUpdateSheet sheet = new NeedUpdateSheet();
        Bundle bundle = new Bundle();
        bundle.putParcelable("results", Parcels.wrap(results));
        sheet.setArguments(bundle);
        return sheet;
    }

    // Goes on to the login or main screen, as the splash does without an update
    private void later() {
        SplashScreen splashScreen = (SplashScreen) getActivity();
        dismiss();
        splashScreen.routeByLogin(results);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_need_update;
    }

    @Override
    public void injectDependencies() {
        results = Parcels.unwrap(getArguments().getParcelable("results"));
        android = results.getUpdate().getAndroid();
        setCancelable(android.getMandatory() != 1);
    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void onViewReady() {
        View view = getView();
        Button btnDirect = view.findViewById(R.id.btnDirect);
        Button btnMarket = view.findViewById(R.id.btnMarket);
        Button btnLater = view.findViewById(R.id.btnLater);

        btnDirect.setVisibility(android.getDirect_link() != null && !android.getDirect_link().equals("") ? View.VISIBLE : View.GONE);
        btnMarket.setVisibility(android.getMarket_link() != null && !android.getMarket_link().equals("") ? View.VISIBLE : View.GONE);
        btnLater.setVisibility(android.getMandatory() == 1 ? View.GONE : View.VISIBLE);

        btnDirect.setOnClickListener(v -> ((SplashScreen) getActivity()).downloadApk(android.getDirect_link()));
        btnMarket.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(android.getMarket_link()))));
        btnLater.setOnClickListener(v -> later());
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Only an optional update can be cancelled; the splash goes on as with "later"
        ((SplashScreen) getActivity()).routeByLogin(results);
    }

    @Override
    protected void onDestroyCleanup() {

    }
}
