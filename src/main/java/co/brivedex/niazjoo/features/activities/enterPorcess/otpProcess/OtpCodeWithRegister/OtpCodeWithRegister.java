package co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.CityBase;
import co.brivedex.niazjoo.Models.BaseModel.ProvinceBase;
import co.brivedex.niazjoo.Models.BaseModel.RegionBase;
import co.brivedex.niazjoo.Models.BaseModel.UserGroupBase;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.niazjoo.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.niazjoo.Sheets.region.RegionListSheet;
import co.brivedex.niazjoo.Sheets.userGroup.UserGroupListSheet;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.data.response.OtpResponse;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCode.OtpCode;
import co.brivedex.niazjoo.features.login.LoginResponse;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Second login step for a new user: the SMS code goes to the server together with the signup
 * fields. Province, city, region and user group are picked in sheets, which send the choice on the
 * app bus. On success the token and the user are stored and the main screen opens.
 */
public class OtpCodeWithRegister extends BaseActivity {

    ApiInterface apiInterface;
    CurrencyProvider currencyProvider;
    Retrofit retrofit;

    private TextView txtPhone, txtState, txtCity, txtRegion, txtUserGroup, txtResend;
    private EditText edtCode, edtLastName, edtReagentCode;
    private Button btnConfirm;
    private ProgressBar progressBar;
    private String phoneNumber;
    // 0 means nothing is picked yet.
    private int provinceId, cityId, regionId, userGroupId;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_otp_code_register;
    }

    @Override
    public void readIntent() {
        App.getComponent().injectOtpCodeWithRegister(this);
        // Written by ActivityNavigator.openOtpCodeWithRegister.
        phoneNumber = getIntent().getStringExtra("PhoneNumberTag");
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        txtPhone = findViewById(R.id.txtPhone);
        edtCode = findViewById(R.id.edtCode);
        edtLastName = findViewById(R.id.edtLastName);
        txtState = findViewById(R.id.txtState);
        txtCity = findViewById(R.id.txtCity);
        txtRegion = findViewById(R.id.txtRegion);
        edtReagentCode = findViewById(R.id.edtReagentCode);
        txtUserGroup = findViewById(R.id.txtUserGroup);
        btnConfirm = findViewById(R.id.btnConfirm);
        txtResend = findViewById(R.id.txtResend);
        progressBar = findViewById(R.id.progressBar);

        txtPhone.setText(phoneNumber);
        txtState.setOnClickListener(v -> {
            ProvinceListSheet sheet = ProvinceListSheet.newInstance(provinceId);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
        // The city list depends on the province, and the region list on the city.
        txtCity.setOnClickListener(v -> {
            if (provinceId != 0) {
                CityStateListSheet sheet = CityStateListSheet.newInstance(cityId, provinceId);
                sheet.show(getSupportFragmentManager(), sheet.getTag());
            } else
                SnackbarUtils.showSnackbar(this, txtCity, getResources().getString(R.string.StateError));
        });
        txtRegion.setOnClickListener(v -> {
            if (cityId != 0) {
                RegionListSheet sheet = RegionListSheet.newInstance(regionId, cityId);
                sheet.show(getSupportFragmentManager(), sheet.getTag());
            } else
                SnackbarUtils.showSnackbar(this, txtRegion, getResources().getString(R.string.CityError));
        });
        txtUserGroup.setOnClickListener(v -> {
            // Parent 0 lists the top-level groups.
            UserGroupListSheet sheet = UserGroupListSheet.newInstance(userGroupId, 0);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
        btnConfirm.setOnClickListener(v -> register());
        txtResend.setOnClickListener(v -> resendCode());

        // Picks from the sheets arrive on the app-wide bus.
        disposables.add(App.getRxBus().toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (o instanceof ProvinceBase) {
                provinceId = ((ProvinceBase) o).getId();
                txtState.setText("" + ((ProvinceBase) o).getTitle());
            }
            if (o instanceof CityBase) {
                cityId = ((CityBase) o).getId();
                txtCity.setText("" + ((CityBase) o).getTitle());
            }
            if (o instanceof RegionBase) {
                regionId = ((RegionBase) o).getId();
                txtRegion.setText("" + ((RegionBase) o).getTitle());
            }
            if (o instanceof UserGroupBase) {
                userGroupId = ((UserGroupBase) o).getId();
                txtUserGroup.setText("" + ((UserGroupBase) o).getTitle());
            }
        }));
    }

    private void showLoading() {
        btnConfirm.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * There is no push service, so push_id goes out as null and Retrofit leaves it out. No user
     * group picked sends an empty user_groups list.
     */
    private void register() {
        List<String> userGroups = new ArrayList<>();
        if (userGroupId != 0) userGroups.add(String.valueOf(userGroupId));
        showLoading();
        apiInterface.verifyOtpCodeRegister(phoneNumber, edtCode.getText().toString(), regionId, cityId,
                edtReagentCode.getText().toString(), edtLastName.getText().toString(), userGroups, null, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void setup() {
                    }

                    @Override
                    protected void beforeEvent() {
                        hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        SnackbarUtils.showSnackbar(OtpCodeWithRegister.this, edtCode, getResources().getString(R.string.serverErorr));
                    }

                    @Override
                    protected void onSuccess(LoginResponse response) {
                        // success 0 shows the server's message; any other value signs the user in.
                        if (response.getSuccess() == 0) {
                            SnackbarUtils.showSnackbar(OtpCodeWithRegister.this, edtCode, "" + response.getUser_message());
                        } else {
                            OtpCode.saveSession(currencyProvider, response);
                            ActivityNavigator.openMainActivity(OtpCodeWithRegister.this);
                        }
                    }
                });
    }

    private void resendCode() {
        apiInterface.sendOtp(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OtpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void setup() {
                    }

                    @Override
                    protected void beforeEvent() {
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        SnackbarUtils.showSnackbar(OtpCodeWithRegister.this, edtCode, getResources().getString(R.string.serverErorr));
                    }

                    @Override
                    protected void onSuccess(OtpResponse response) {
                        SnackbarUtils.showSnackbar(OtpCodeWithRegister.this, edtCode, response.getSuccess() == 0
                                ? "" + response.getUser_message() : getResources().getString(R.string.codeResent));
                    }
                });
    }

    @Override
    public void releaseResources() {
        disposables.dispose();
    }
}
