/*
 * Lists the application-wide objects callers pull from the graph: Glide's request manager,
 * Retrofit, the AppDatabase and the CurrencyProvider, all served by AppComponentImpl.
 */
package co.brivedex.niazjoo.Injection;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

public interface AppComponent {
    RequestManager getGlideRequestManager();

    Retrofit getRetrofit();

    AppDatabase getAppDatabase();

    CurrencyProvider getApiHelper();
}
