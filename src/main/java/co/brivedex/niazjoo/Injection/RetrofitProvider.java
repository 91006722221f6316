/*
 * Supplies Retrofit by passing Gson and the OkHttpClient from their providers to
 * AppModule2.provideRetrofit. get calls provideInstance, which resolves Gson before the client and
 * hands both to proxyProvideRetrofit. Asking for the client first triggers the Cache and
 * CurrencyProvider bindings behind it.
 */
package co.brivedex.niazjoo.Injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitProvider implements Factory<Retrofit> {
  private final AppModule2 module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitProvider(AppModule2 module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }

  public static RetrofitProvider create(AppModule2 module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitProvider(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(AppModule2 module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Both dependencies are fetched on each call; DoubleCheck wrappers in AppComponentImpl make
    // them the same objects every time.
    return proxyProvideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideRetrofit(AppModule2 instance, Gson gson,
      OkHttpClient okHttpClient) {
    // provideRetrofit builds a new Retrofit on every call; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
