/*
 * Singleton product search service that forwards each request to the API's advanced product-group
 * search. The ApiInterface is stored statically on the first getInstance call.
 */
package co.brivedex.niazjoo.features.fragments.product;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import io.reactivex.Observable;

public class ProductSearchServiceImpl implements ProductSearchService {

    private static ProductSearchServiceImpl instance;
    private static ApiInterface apiInterface;

    private ProductSearchServiceImpl() {

    }

    /**
     * Only the first call's apiInterface is kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static ProductSearchServiceImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            ProductSearchServiceImpl.apiInterface = apiInterface;
            instance = new ProductSearchServiceImpl();
        }
        return instance;
    }

    @Override
    public Observable<ProductAdvanceSearch> searchProducts(ProductListRequest request) {
        return apiInterface.getProductGroupAdvanceSearch(request);
    }
}
