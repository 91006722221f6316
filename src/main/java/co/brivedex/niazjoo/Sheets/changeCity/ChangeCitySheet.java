/*
 * Sheet for choosing a province and a city and sending the pair to the server. newInstance wraps
 * the current province and city under "list" and "list2". The injection step in onCreate builds
 * the presenter and unwraps them, and onViewReady shows them and starts listening on the RxBus.
 * Tapping the state or city text opens a list sheet. Confirm checks that both ids are set and
 * calls presenter.updateCity, and a successful reply ends in onProfileUpdated. stateId and cityId
 * hold the current choice, and 0 means nothing is chosen.
 */
package co.brivedex.niazjoo.Sheets.changeCity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.CityBase;
import co.brivedex.niazjoo.Models.BaseModel.ProvinceBase;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.BaseSheet;
import co.brivedex.niazjoo.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.niazjoo.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.niazjoo.format.AppUtils;

import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.parceler.Parcels;

import java.util.Objects;

public class ChangeCitySheet extends BaseSheet implements ChangeCityView {

    @BindView(R.id.inThis)
    TextView txtTitle;
    @BindView(R.id.txtCitys)
    TextView txtCity;
    @BindView(R.id.txtStates)
    TextView txtState;
    @BindView(R.id.Loadingff)
    AVLoadingIndicatorView loading;
    @BindString(R.string.StateError)
    String strSelectStateError;
    @BindString(R.string.CityError)
    String strSelectCityError;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    /**
     * Package-private so ChangeCitySheetInjector can set it; it is read once, when
     * injectAndReadArguments builds the presenter.
     */
    ApiInterface apiInterface;
    private ChangeCityPresenter presenter;
    private Disposable busDisposable;
    private ProvinceBase province;
    private CityBase city;

    private int stateId;
    private int cityId;

    private void injectAndReadArguments() {
        ((App) Objects.requireNonNull(this.getActivity()).getApplication())
                .getComponent()
                .injectChangeCitySheet(this);

        // The presenter's constructor also passes itself to setPresenter, which assigns this same
        // field.
        presenter = new ChangeCityPresenterImpl(this, CityProfileRemoteSource.getInstance(apiInterface));

        if (this.getArguments() != null) {
            // These keys must match the ones written in newInstance.
            province = (ProvinceBase) Parcels.unwrap(getArguments().getParcelable("list"));
            city = (CityBase) Parcels.unwrap(getArguments().getParcelable("list2"));
        }
    }

    @SuppressLint({"RtlHardcoded", "CheckResult", "SetTextI18n"})
    private void showCurrentSelection() {
        if (province != null) {
            stateId = province.getId();
            txtState.setText("" + province.getTitle());
        }

        if (city != null) {
            cityId = city.getId();
            txtCity.setText("" + city.getTitle());
        }

        // Picks made in the province and city list sheets arrive through the bus
        busDisposable = App.getRxBus().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // A new province sets cityId back to 0 and empties the city text, since the
                    // old city belonged to the previous province. For example, with state 3 and
                    // city 12 chosen, picking province 5 leaves stateId 5 and cityId 0, so confirm
                    // then asks for a city.
                    if (o instanceof ProvinceBase) {
                        ProvinceBase sCity = (ProvinceBase) o;
                        this.stateId = sCity.getId();
                        this.cityId = 0;
                        province = sCity;
                        province.setId(stateId);
                        province.setTitle(sCity.getTitle());
                        if (txtState != null)
                            txtState.setText("" + sCity.getTitle());
                        if (txtCity != null)
                            txtCity.setText("");
                    }
                    // Other bus items, such as the String title sent by onProfileUpdated, match
                    // neither branch and are ignored.
                    if (o instanceof CityBase) {
                        CityBase sCity = (CityBase) o;
                        this.cityId = sCity.getId();
                        city = sCity;
                        city.setId(cityId);
                        city.setTitle(sCity.getTitle());
                        if (txtCity != null)
                            txtCity.setText("" + sCity.getTitle());
                    }

                });
    }

    public static ChangeCitySheet newInstance(ProvinceBase province, CityBase city) {
        ChangeCitySheet fragment = new ChangeCitySheet();
        Bundle args = new Bundle();
        args.putParcelable("list", Parcels.wrap(province));
        args.putParcelable("list2", Parcels.wrap(city));
        fragment.setArguments(args);
        return fragment;
    }

    private void submitSelection() {
        // Argument order is city first, then state, as updateCity declares.
        presenter.updateCity(cityId, stateId);
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onViewReady() {
        showCurrentSelection();
    }

    @Override
    public void injectDependencies() {
        injectAndReadArguments();
    }

    @Override
    public void onDestroyCleanup() {
        // Disposes the bus subscription and the presenter's requests before BaseSheet unbinds the
        // views, so later events no longer reach this sheet.
        busDisposable.dispose();
        presenter.onFinish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_change_city;
    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void setPresenter(ChangeCityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        Toast.makeText(getActivity(), getResources().getString(R.string.serverErorr), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // loading.
        btnConfirm.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProfileUpdated() {
        // city is non-null here: confirm only submits with a non-zero cityId, and cityId only
        // becomes non-zero from a city object that is never cleared. The title goes out on the bus
        // as a plain String.
        App.getRxBus().send(city.getTitle());
        AppUtils.refreshActivity(getActivity());
        dismiss();
    }


    @OnClick(R.id.btnCancel)
    void btnCancel() {
        // Any exception from dismiss is ignored.
        try {
            dismiss();
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.btnConfirm)
    void btnConfirm() {
        // The province is checked first; with stateId 3 and cityId 0, the city error is shown and
        // nothing is sent.
        if (stateId == 0) {
            Toast.makeText(getActivity(), strSelectStateError, Toast.LENGTH_SHORT).show();
        } else if (cityId == 0) {
            Toast.makeText(getActivity(), strSelectCityError, Toast.LENGTH_SHORT).show();
        } else {
            submitSelection();
        }
    }

    @OnClick(R.id.txtCitys)
    void city() {
        // A city list needs a province, and the current cityId and stateId are passed along. The
        // list sheet is shown on the activity's fragment manager, so it is not a child of this
        // sheet.
        if (stateId != 0) {
            CityStateListSheet sheet = CityStateListSheet.newInstance(cityId, stateId);
            sheet.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), sheet.getTag());
        } else {
            Toast.makeText(getActivity(), strSelectStateError, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.txtStates)
    void state() {
        // Always allowed; the current stateId, which may be 0, is passed to the province list.
        ProvinceListSheet sheet = ProvinceListSheet.newInstance(stateId);
        sheet.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), sheet.getTag());
    }

}
