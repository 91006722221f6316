/*
 * Serves product searches by passing each request straight to the API interface, behind one shared
 * instance whose service is fixed by the first getInstance call.
 */
package co.brivedex.niazjoo.features.fragments.search.product;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import io.reactivex.Observable;

/**
 * Give methods of retrieving search result from the API
 * Using singleton pattern
 */

public class ProductSearchRepositoryImpl implements ProductSearchRepository {

    private static ProductSearchRepositoryImpl instance = null;
    /**
     * Static, so every caller shares it through the one instance.
     */
    private static ApiInterface apiService;

    private ProductSearchRepositoryImpl() {
    }

    public static ProductSearchRepositoryImpl getInstance(ApiInterface apiService) {
        if (instance == null) {
            // Only the first call stores its apiService; later calls return the existing instance
            // and ignore their argument.
            ProductSearchRepositoryImpl.apiService = apiService;
            instance = new ProductSearchRepositoryImpl();
        }

        return instance;
    }

    @Override
    public Observable<ProductAdvanceSearch> searchProducts(ProductListRequest requestBody) {
        return apiService.getProductGroupAdvanceSearch(requestBody);
    }

}
