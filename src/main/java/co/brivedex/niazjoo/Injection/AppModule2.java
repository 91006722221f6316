/*
 * Builds the shared infrastructure objects requested by the factories in this package: Gson, a
 * disk Cache, an OkHttpClient that logs and adds headers to each request, Retrofit on top of both,
 * Glide's RequestManager with default options, the AppDatabase and a CurrencyProvider. Methods
 * such as provideGson and provideCache make a new object on every call; one instance per component
 * comes from the DoubleCheck wrappers in AppComponentImpl.
 */
package co.brivedex.niazjoo.Injection;

import android.app.Application;
import android.util.Log;

import androidx.room.Room;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AppModule2 {

    /**
     * The same single instance that AppDatabase.getDatabase gives, whose file name is "NiazJoo".
     * Changing it opens a different, empty database and leaves the old data behind.
     */
    AppDatabase provideAppDatabase(Application application) {
        return AppDatabase.getDatabase(application);
    }

    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps camelCase Java field names to underscore JSON keys, so a field userName reads and
        // writes the key user_name; renaming a field changes the key it expects.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gsonBuilder.create();
    }

    Cache provideCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB limit for the cache kept in the app's
        // cache directory.
        long cacheSize = 10 * 1024 * 1024;
        return new Cache(application.getCacheDir(), cacheSize);
    }

    OkHttpClient provideOkHttpClient(Cache cache, CurrencyProvider currencyProvider) {
        /*
         *Interceptor which we needed for whenever we need to add or
         * log in with interceptor
         * */
        Interceptor interceptor;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // This logger is added before the header interceptor, so it sees each request before those
        // headers are set and prints none of them, while still printing full bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Connect, read and write each time out after 60,000 ms, that is 60 seconds.
        okHttpClientBuilder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.readTimeout(60000, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(60000, TimeUnit.MILLISECONDS);


        okHttpClientBuilder.addInterceptor(loggingInterceptor);

        // Runs for every request. header() replaces any existing value of the same name, so these
        // headers override ones set by the API interface. The token is read from currencyProvider
        // when each request is made, not when the client is built, so a new token applies from the
        // next call. If getToken returns null, the header reads Bearer null.
        interceptor = chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();

            requestBuilder.header("Authorization", "Bearer " +
                    currencyProvider.getToken());
            requestBuilder.header("Cache-control", "no-cache");
            requestBuilder.header("Language", "fa");
            requestBuilder.header("Device", "android");
            requestBuilder.header("AppName", "customer");
            requestBuilder.header("ReceiveStatusCode", "200");
            requestBuilder.header("Version", "0.0.1");

            Request request = requestBuilder.build();

            Log.d("Authorization", " : Bearer <hidden>");

            Response response = chain.proceed(request);


            return response;
        };

        okHttpClientBuilder.addInterceptor(interceptor);

        okHttpClientBuilder.cache(cache);
        okHttpClientBuilder.retryOnConnectionFailure(true);


        return okHttpClientBuilder.build();
    }

    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Registering the scalars converter before Gson lets String and primitive bodies be read
        // as plain text, while everything else goes to Gson. The base URL comes from the
        // niazjoo.baseUrl system property, with a built-in default, and Retrofit rejects it unless
        // it ends with a slash.
        return new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("niazjoo.baseUrl", "https://backend.example/api/"))
                .client(okHttpClient)
                .build();
    }

    RequestManager provideGlideRequestManager(Application application, RequestOptions requestOptions) {

        RequestManager requestManager = Glide.with(application);
        // Each load through this manager starts from these options unless the request overrides
        // them.
        requestManager.setDefaultRequestOptions(requestOptions);
        return requestManager;
    }

    RequestOptions provideRequestOptions() {
        // ALL keeps both the original and the transformed images on disk, and the placeholder
        // drawable shows while an image loads.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder);

        return requestOptions;
    }

    CurrencyProvider provideApiHelper(Application application) {
        return new CurrencyProvider(application);
    }
}
