package co.brivedex.niazjoo.features.activities.shopAround;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import f.c.l_2;

public interface MarketSearchService {
    /**
     * Takes the same ProductListRequest type that the activity builds from a location.
     */
    l_2<MarketAdvanceSearch> searchMarkets(ProductListRequest request);
}
