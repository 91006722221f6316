/*
 * Source of web page content, fetched for a given source string as an RxJava Observable.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity.web;

import io.reactivex.Observable;

import co.brivedex.niazjoo.data.web.WebContent;

public interface WebContentRepository {

    Observable<WebContent> getWebContent(String src);


}
