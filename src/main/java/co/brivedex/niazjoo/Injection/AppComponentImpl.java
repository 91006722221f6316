/*
 * Builds the object graph behind AppComponent: the Builder collects the two modules, and
 * initialize wires one provider per binding, each wrapped in DoubleCheck so it is created on the
 * first get and reused afterwards. The Application feeds the cache, CurrencyProvider, database and
 * Glide bindings; the cache and CurrencyProvider feed the OkHttpClient, which together with Gson
 * feeds Retrofit. The getters only call get on the matching provider, so nothing is built until
 * first asked for.
 */
package co.brivedex.niazjoo.Injection;

import android.app.Application;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<Cache> cacheProvider;

  private Provider<CurrencyProvider> apiHelperProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<RequestOptions> requestOptionsProvider;

  private Provider<RequestManager> glideRequestManagerProvider;

  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each create call captures the current value of the provider fields it
    // receives, so a provider must be assigned before any later line passes it on; moving the
    // cacheProvider line above applicationProvider, for example, would hand null to CacheProvider.
    this.gsonProvider = DoubleCheck.provider(GsonProvider.create(builder.appModule));
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.applicationModule));
    this.cacheProvider = DoubleCheck.provider(CacheProvider.create(builder.appModule, applicationProvider));
    this.apiHelperProvider = DoubleCheck.provider(ApiHelperProvider.create(builder.appModule, applicationProvider));
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientProvider.create(builder.appModule, cacheProvider, apiHelperProvider));
    this.retrofitProvider = DoubleCheck.provider(RetrofitProvider.create(builder.appModule, gsonProvider, okHttpClientProvider));
    this.appDatabaseProvider = DoubleCheck.provider(DatabaseProvider.create(builder.appModule, applicationProvider));
    this.requestOptionsProvider = DoubleCheck.provider(RequestOptionsProvider.create(builder.appModule));
    this.glideRequestManagerProvider = DoubleCheck.provider(GlideRequestManagerProvider.create(builder.appModule, applicationProvider, requestOptionsProvider));
  }

  @Override
  public RequestManager getGlideRequestManager() {
    return glideRequestManagerProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  @Override
  public AppDatabase getAppDatabase() {
    return appDatabaseProvider.get();
  }

  @Override
  public CurrencyProvider getApiHelper() {
    return apiHelperProvider.get();
  }

  public static final class Builder {
    private AppModule2 appModule;

    private AppModule applicationModule;

    private Builder() {
    }

    public Builder setApplicationModule(AppModule applicationModule) {
      // A null module is rejected here with NullPointerException instead of surfacing later at
      // build time.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponent build() {
      // A missing AppModule2 is replaced by a default instance, but AppModule has no default: it
      // must be set through setApplicationModule, or build throws IllegalStateException.
      if (appModule == null) {
        this.appModule = new AppModule2();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public Builder setAppModule(AppModule2 appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
