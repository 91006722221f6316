package co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Models.BaseModel.CityBase;
import co.brivedex.niazjoo.Models.BaseModel.ProvinceBase;
import co.brivedex.niazjoo.Models.BaseModel.RegionBase;
import co.brivedex.niazjoo.Models.BaseModel.UserGroupBase;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.niazjoo.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.niazjoo.Sheets.region.RegionListSheet;
import co.brivedex.niazjoo.Sheets.userGroup.UserGroupListSheet;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCode.OtpCode;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Second login step for a new user: OtpCode, whose SMS code goes to the server together with the
 * signup fields. Province, city, region and user group are picked in sheets, which send the choice
 * on the app bus.
 */
public class OtpCodeWithRegister extends OtpCode {

    private TextView txtState, txtCity, txtRegion, txtUserGroup;
    private EditText edtLastName, edtReagentCode;
    // 0 means nothing is picked yet.
    private int provinceId, cityId, regionId, userGroupId;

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
        super.onViewReady(savedInstanceState);
        edtLastName = findViewById(R.id.edtLastName);
        txtState = findViewById(R.id.txtState);
        txtCity = findViewById(R.id.txtCity);
        txtRegion = findViewById(R.id.txtRegion);
        edtReagentCode = findViewById(R.id.edtReagentCode);
        txtUserGroup = findViewById(R.id.txtUserGroup);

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

    /**
     * There is no push service, so push_id goes out as null and Retrofit leaves it out. No user
     * group picked sends an empty user_groups list.
     */
    @Override
    protected void verifyCode() {
        List<String> userGroups = new ArrayList<>();
        if (userGroupId != 0) userGroups.add(String.valueOf(userGroupId));
        signIn(apiInterface.verifyOtpCodeRegister(phoneNumber, edtCode.getText().toString(), regionId, cityId,
                edtReagentCode.getText().toString(), edtLastName.getText().toString(), userGroups, null, "android"));
    }
}
