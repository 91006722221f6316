/*
 * Lazily created singleton that answers product searches by handing each ProductListRequest to the
 * ApiInterface and returning that Observable unchanged.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import io.reactivex.Observable;

public class ProductAdvanceSearchRepositoryImpl implements ProductSearchApi {
    private static ProductAdvanceSearchRepositoryImpl instance;
    private static ApiInterface apiInterface;

    private ProductAdvanceSearchRepositoryImpl() {
    }

    /**
     * Only the first call stores its ApiInterface. Later calls ignore their argument and return
     * the existing instance, so every caller shares the interface passed in first.
     */
    public static ProductAdvanceSearchRepositoryImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            ProductAdvanceSearchRepositoryImpl.apiInterface = apiInterface;
            instance = new ProductAdvanceSearchRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<ProductAdvanceSearch> fetchProducts(ProductListRequest request) {
        return apiInterface.getProductGroupAdvanceSearch(request);
    }
}
