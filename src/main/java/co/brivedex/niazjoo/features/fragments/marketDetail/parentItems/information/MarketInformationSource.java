package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information;

import co.brivedex.niazjoo.Models.BaseModel.MarketResponse;

import f.c.l_2;

/**
 * Supplies one market's information, looked up by market id.
 */
public interface MarketInformationSource {

    l_2<MarketResponse> fetchMarketInformation(int MarketId);
}
