package co.brivedex.niazjoo.Sheets.cityStateSheet;

import android.content.Context;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse2;

import f.c.l_2;

/**
 * Supplies the city list of one province, selected by its id.
 */
public interface CitySource {

    l_2<BaseResponse2> getCities(Context context, int provinceID);
}
