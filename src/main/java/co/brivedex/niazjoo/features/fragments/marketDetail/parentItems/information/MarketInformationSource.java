/*
 * Abstraction the presenter reads market information through; the repository implements it over
 * the ApiInterface.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information;

import co.brivedex.niazjoo.Models.BaseModel.MarketResponse;

import io.reactivex.Observable;

public interface MarketInformationSource {

    Observable<MarketResponse> fetchMarketInformation(int MarketId);
}
