/*
 * Supplies the OkHttpClient by passing the Cache and CurrencyProvider from their providers to
 * AppModule2.provideOkHttpClient. get calls provideInstance, which resolves the Cache before the
 * CurrencyProvider and hands both to proxyProvideOkHttpClient. RetrofitProvider takes this client
 * as its input, so every Retrofit call passes through the interceptors configured here.
 */
package co.brivedex.niazjoo.Injection;

import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final AppModule2 module;

  private final Provider<Cache> cacheProvider;

  private final Provider<CurrencyProvider> apiHelperProvider;

  public OkHttpClientProvider(AppModule2 module, Provider<Cache> cacheProvider,
      Provider<CurrencyProvider> apiHelperProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheProvider, apiHelperProvider);
  }

  public static OkHttpClientProvider create(AppModule2 module, Provider<Cache> cacheProvider,
      Provider<CurrencyProvider> apiHelperProvider) {
    return new OkHttpClientProvider(module, cacheProvider, apiHelperProvider);
  }

  public static OkHttpClient provideInstance(AppModule2 module, Provider<Cache> cacheProvider,
      Provider<CurrencyProvider> apiHelperProvider) {
    // Each call resolves both dependencies again; because AppComponentImpl wraps them in
    // DoubleCheck, the same Cache and CurrencyProvider are reused.
    return proxyProvideOkHttpClient(module, cacheProvider.get(), apiHelperProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient(AppModule2 instance, Cache cache,
      CurrencyProvider currencyProvider) {
    // provideOkHttpClient builds a new client on every call; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, currencyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
