package co.brivedex.niazjoo.Sheets.cityStateSheet;

import android.content.Context;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse2;

import io.reactivex.Observable;

/**
 * Supplies the city list of one province, selected by its id.
 */
public interface CitySource {

    Observable<BaseResponse2> getCities(Context context, int provinceID);
}
