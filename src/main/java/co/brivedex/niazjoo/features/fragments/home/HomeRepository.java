package co.brivedex.niazjoo.features.fragments.home;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.data.slider.SliderResponse;

import f.c.l_2;

/**
 * Repository for products and markets data
 */
public interface HomeRepository {

    /**
     * Every search method takes the same ProductListRequest and yields the typed result wrapped in
     * l_2. Markets and products have separate result types.
     */
    l_2<MarketAdvanceSearch> searchMarketsSimple(ProductListRequest productListRequest);

    l_2<MarketAdvanceSearch> searchMarketsAdvance(ProductListRequest productListRequest);

    l_2<MarketAdvanceSearch> searchMarketsGroup(ProductListRequest productListRequest);

    l_2<ProductAdvanceSearch> searchProductsSimple(ProductListRequest productListRequest);

    l_2<ProductAdvanceSearch> searchProductsAdvance(ProductListRequest productListRequest);

    l_2<ProductAdvanceSearch> searchProductsGroup(ProductListRequest productListRequest);

    /**
     * Only the slider fetch takes no request.
     */
    l_2<SliderResponse> fetchSlider();


}
