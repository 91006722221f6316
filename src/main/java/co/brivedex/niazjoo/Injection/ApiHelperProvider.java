/*
 * Supplies a CurrencyProvider to the object graph by passing the Application from the injected
 * provider to AppModule2.provideApiHelper. get forwards to provideInstance, which resolves the
 * Application on every call and hands it to proxyProvideApiHelper.
 */
package co.brivedex.niazjoo.Injection;

import android.app.Application;

import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiHelperProvider implements Factory<CurrencyProvider> {
  private final AppModule2 module;

  private final Provider<Application> applicationProvider;

  public ApiHelperProvider(AppModule2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CurrencyProvider get() {
    return provideInstance(module, applicationProvider);
  }

  public static ApiHelperProvider create(AppModule2 module, Provider<Application> applicationProvider) {
    return new ApiHelperProvider(module, applicationProvider);
  }

  public static CurrencyProvider provideInstance(AppModule2 module,
      Provider<Application> applicationProvider) {
    return proxyProvideApiHelper(module, applicationProvider.get());
  }

  public static CurrencyProvider proxyProvideApiHelper(AppModule2 instance, Application application) {
    // provideApiHelper uses new, so each call builds a fresh CurrencyProvider; only the
    // DoubleCheck wrapper in AppComponentImpl keeps one shared instance. A null result throws
    // NullPointerException with this message, so null never reaches the graph.
    return Preconditions.checkNotNull(instance.provideApiHelper(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
