/*
 * Supplies city lists for a province by forwarding to the injected API interface, kept as a single
 * shared instance.
 */
package co.brivedex.niazjoo.Sheets.cityStateSheet;

import android.content.Context;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.CityResponse;

import io.reactivex.Observable;

public class CityRemoteSource implements CitySource {

    private static CityRemoteSource instance = null;
    private static ApiInterface apiInterface;

    private CityRemoteSource() {
    }

    public static CityRemoteSource getInstance(ApiInterface apiService) {
        // Only the first call stores apiService. Later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            apiInterface = apiService;
            instance = new CityRemoteSource();
        }
        return instance;
    }

    @Override
    public Observable<CityResponse> getCities(Context context, int provinceID) {
        // The context parameter is not used. The request is keyed only by provinceID.
        return apiInterface.getCities(provinceID);
    }

}
