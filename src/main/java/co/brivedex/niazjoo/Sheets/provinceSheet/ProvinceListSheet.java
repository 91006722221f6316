package co.brivedex.niazjoo.Sheets.provinceSheet;

import android.os.Bundle;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Models.BaseModel.ProvinceBase;
import co.brivedex.niazjoo.Models.BaseModel.ProvinceResponse;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.SearchListSheet;

/**
 * Bottom sheet listing the provinces with a search box; the chosen ProvinceBase is sent on the
 * RxBus, then the sheet closes.
 */
public class ProvinceListSheet extends SearchListSheet<ProvinceBase> {

    // The app serves a single country
    private static final int COUNTRY_ID = 1;

    public ProvinceListSheet() {
        super(R.string.selectState, R.string.hintSearchState, ProvinceBase::getId, ProvinceBase::getTitle);
    }

    public static ProvinceListSheet newInstance(int provinceId) {
        ProvinceListSheet sheet = new ProvinceListSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("id", provinceId);
        sheet.setArguments(bundle);
        return sheet;
    }

    @Override
    public void injectDependencies() {
        App.getComponent().injectProvinceListSheet(this);
        if (getArguments() != null) {
            selectedId = getArguments().getInt("id");
        }
    }

    @Override
    protected void loadList() {
        load(apiInterface.getStates(COUNTRY_ID), ProvinceResponse::getResults, ProvinceResponse.ProvinceResults::getProvinces);
    }
}
