/*
 * Picks a region within one city. newInstance stores the current region id under "id" and the city
 * id under "cityID". injectDependencies runs the injection and reads both back. loadList then asks
 * the API for that city's regions, and load reaches the region list through the response's
 * results.
 */
package co.brivedex.niazjoo.Sheets.region;

import android.os.Bundle;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Models.BaseModel.RegionBase;
import co.brivedex.niazjoo.Models.BaseModel.RegionResponse;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.SearchListSheet;

/**
 * Bottom sheet listing the regions of a city with a search box; the chosen RegionBase is sent on the
 * RxBus, then the sheet closes.
 */
public class RegionListSheet extends SearchListSheet<RegionBase> {

    private int cityId;

    public RegionListSheet() {
        super(R.string.selectRegion, R.string.hintSearchRegion, RegionBase::getId, RegionBase::getTitle);
    }

    public static RegionListSheet newInstance(int regionId, int cityId) {
        RegionListSheet sheet = new RegionListSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("id", regionId);
        bundle.putInt("cityID", cityId);
        sheet.setArguments(bundle);
        return sheet;
    }

    @Override
    public void injectDependencies() {
        App.getComponent().injectRegionListSheet(this);
        if (getArguments() != null) {
            selectedId = getArguments().getInt("id");
            // Without arguments, cityId stays 0 and city 0 is the one requested.
            cityId = getArguments().getInt("cityID");
        }
    }

    @Override
    protected void loadList() {
        load(apiInterface.getRegions(cityId), RegionResponse::getResults, RegionResponse.RegionResults::getRegions);
    }
}
