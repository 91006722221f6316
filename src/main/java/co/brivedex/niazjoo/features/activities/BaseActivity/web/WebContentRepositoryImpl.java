/*
 * Keeps one process-wide instance that forwards each content request to the API interface.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity.web;

import co.brivedex.niazjoo.Injection.ApiInterface;

import io.reactivex.Observable;

import co.brivedex.niazjoo.data.web.WebContent;

public class WebContentRepositoryImpl implements WebContentRepository {
    private static ApiInterface apiInterface;

    private static WebContentRepositoryImpl instance;

    private WebContentRepositoryImpl() {
    }

    public static WebContentRepositoryImpl getInstance(ApiInterface api) {

        // Only the first call stores its argument; later calls return the existing instance and
        // ignore theirs.
        if (instance == null) {
            apiInterface = api;
            instance = new WebContentRepositoryImpl();
        }
        return instance;

    }

    @Override
    public Observable<WebContent> getWebContent(String src) {
        return apiInterface.getApiWebContent(src);
    }


}
