/*
 * A lazily created singleton that forwards market searches and favorite changes to the static
 * ApiInterface and returns its Observables without scheduling. SubCategoryPresenterImpl subscribes
 * to them and chooses the threads.
 */
package co.brivedex.niazjoo.features.fragments.subCategory;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;

import io.reactivex.Observable;

public class SubCategoryInteractorImpl implements SubCategoryInteractor {

    private static SubCategoryInteractorImpl instance;
    /**
     * Static and set once together with the instance, so it is shared by every caller of
     * getInstance.
     */
    private static ApiInterface apiInterface;

    private SubCategoryInteractorImpl() {
    }

    /**
     * Only the first call keeps its ApiInterface. Later calls return the same instance.
     */
    public static SubCategoryInteractorImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            SubCategoryInteractorImpl.apiInterface = apiInterface;
            instance = new SubCategoryInteractorImpl();
        }
        return instance;
    }

    @Override
    public Observable<FavoriteMarketResponse> toggleFavorite(int marketId) {
        return apiInterface.addFavoriteMarket(marketId);
    }

    @Override
    public Observable<MarketAdvanceSearch> searchMarkets(ProductListRequest productListRequest) {
        // The request object is passed through unchanged.
        return apiInterface.getAdvanceMarkets(productListRequest);
    }
}
