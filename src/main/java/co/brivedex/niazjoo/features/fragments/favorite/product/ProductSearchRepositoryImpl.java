/*
 * Lazily created singleton that passes each product search request unchanged to the API
 * interface's advanced group search.
 */
package co.brivedex.niazjoo.features.fragments.favorite.product;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import io.reactivex.Observable;

public class ProductSearchRepositoryImpl implements ProductSearchRepository {

    private static ApiInterface apiService;
    private static ProductSearchRepositoryImpl instance = null;

    private ProductSearchRepositoryImpl() {
    }

    /**
     * Only the first call stores its apiInterface; later calls return the existing instance and
     * ignore their argument, so that first service is shared by every later caller.
     */
    public static ProductSearchRepositoryImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            apiService = apiInterface;
            instance = new ProductSearchRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<ProductAdvanceSearch> fetchProductSearch(ProductListRequest productListRequest) {

        return apiService.getProductGroupAdvanceSearch(productListRequest);

    }
}
