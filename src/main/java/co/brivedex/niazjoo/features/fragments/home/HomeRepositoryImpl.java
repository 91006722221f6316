/*
 * Answers the home screen's searches through ApiInterface using one shared instance. The three
 * market searches all call getAdvanceMarkets, and the three product searches all call
 * getProductGroupAdvanceSearch, so the simple, advance and group variants behave the same.
 * fetchSlider calls getSlider, and each method returns the service's Observable without change.
 */
package co.brivedex.niazjoo.features.fragments.home;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.data.slider.SliderResponse;

import io.reactivex.Observable;

public class HomeRepositoryImpl implements HomeRepository {


    /**
     * Static and set only at the moment the single instance is created.
     */
    private static ApiInterface apiService;

    private static HomeRepositoryImpl instance;

    private HomeRepositoryImpl() {

    }

    public static HomeRepositoryImpl getInstance(ApiInterface apiService) {
        // Only the first call stores its apiService. Later calls return the existing instance and
        // ignore their argument, so a second fragment passing a new service still uses the first
        // one.
        if (instance == null) {
            HomeRepositoryImpl.apiService = apiService;
            instance = new HomeRepositoryImpl();
        }

        return instance;
    }


    @Override
    public Observable<MarketAdvanceSearch> searchMarketsSimple(ProductListRequest productListRequest) {
        return apiService.getAdvanceMarkets(productListRequest);
    }

    @Override
    public Observable<MarketAdvanceSearch> searchMarketsAdvance(ProductListRequest productListRequest) {
        return apiService.getAdvanceMarkets(productListRequest);
    }

    @Override
    public Observable<ProductAdvanceSearch> searchProductsSimple(ProductListRequest productListRequest) {
        return apiService.getProductGroupAdvanceSearch(productListRequest);
    }

    @Override
    public Observable<MarketAdvanceSearch> searchMarketsGroup(ProductListRequest productListRequest) {
        return apiService.getAdvanceMarkets(productListRequest);
    }

    @Override
    public Observable<ProductAdvanceSearch> searchProductsAdvance(ProductListRequest productListRequest) {
        return apiService.getProductGroupAdvanceSearch(productListRequest);
    }

    @Override
    public Observable<SliderResponse> fetchSlider() {
        return apiService.getSlider();
    }

    @Override
    public Observable<ProductAdvanceSearch> searchProductsGroup(ProductListRequest productListRequest) {
        return apiService.getProductGroupAdvanceSearch(productListRequest);
    }


}
