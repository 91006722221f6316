/*
 * Supplies the OkHttp Cache by passing the Application from its provider to
 * AppModule2.provideCache. get goes through provideInstance, which resolves the Application on
 * each call, and then through proxyProvideCache.
 */
package co.brivedex.niazjoo.Injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheProvider implements Factory<Cache> {
  private final AppModule2 module;

  private final Provider<Application> applicationProvider;

  public CacheProvider(AppModule2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, applicationProvider);
  }

  public static CacheProvider create(AppModule2 module, Provider<Application> applicationProvider) {
    return new CacheProvider(module, applicationProvider);
  }

  public static Cache provideInstance(AppModule2 module, Provider<Application> applicationProvider) {
    return proxyProvideCache(module, applicationProvider.get());
  }

  public static Cache proxyProvideCache(AppModule2 instance, Application application) {
    // provideCache builds a new Cache on every call, so it is the DoubleCheck wrapper in
    // AppComponentImpl that keeps a single Cache; a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
