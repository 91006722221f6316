/*
 * Contract for fetching a province's cities as an Observable of the raw response.
 */
package co.brivedex.niazjoo.Sheets.cityStateSheet;

import android.content.Context;

import co.brivedex.niazjoo.Models.BaseModel.CityResponse;

import io.reactivex.Observable;

public interface CitySource {

    /**
     * provinceID selects which province's cities are returned.
     */
    Observable<CityResponse> getCities(Context context, int provinceID);
}
