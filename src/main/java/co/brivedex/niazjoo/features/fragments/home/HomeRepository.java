package co.brivedex.niazjoo.features.fragments.home;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.data.slider.SliderResponse;

import io.reactivex.Observable;

/**
 * Repository for products and markets data
 */
public interface HomeRepository {

    /**
     * Every search method takes the same ProductListRequest and yields the typed result wrapped in
     * Observable. Markets and products have separate result types.
     */
    Observable<MarketAdvanceSearch> searchMarketsSimple(ProductListRequest productListRequest);

    Observable<MarketAdvanceSearch> searchMarketsAdvance(ProductListRequest productListRequest);

    Observable<MarketAdvanceSearch> searchMarketsGroup(ProductListRequest productListRequest);

    Observable<ProductAdvanceSearch> searchProductsSimple(ProductListRequest productListRequest);

    Observable<ProductAdvanceSearch> searchProductsAdvance(ProductListRequest productListRequest);

    Observable<ProductAdvanceSearch> searchProductsGroup(ProductListRequest productListRequest);

    /**
     * Only the slider fetch takes no request.
     */
    Observable<SliderResponse> fetchSlider();


}
