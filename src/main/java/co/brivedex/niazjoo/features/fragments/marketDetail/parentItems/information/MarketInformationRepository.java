/*
 * A single shared instance that forwards market-information requests to the ApiInterface. The
 * interface is held in a static field and used by every later fetch.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.MarketResponse;

import io.reactivex.Observable;

public class MarketInformationRepository implements MarketInformationSource {


    private static MarketInformationRepository instance = null;

    private static ApiInterface apiInterface;

    private MarketInformationRepository() {
    }

    // Only the ApiInterface passed on the first call is kept.
    public static MarketInformationRepository getInstance(ApiInterface apiInterface) {
        if (instance == null) {

            MarketInformationRepository.apiInterface = apiInterface;
            instance = new MarketInformationRepository();

        }
        return instance;
    }


    @Override
    public Observable<MarketResponse> fetchMarketInformation(int MarketId) {
        // Returns the ApiInterface observable as is; scheduling, retries and subscription are left
        // to the caller.
        return apiInterface.getMarketInformation(MarketId);
    }

}
