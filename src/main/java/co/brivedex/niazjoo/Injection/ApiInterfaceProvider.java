/*
 * Produces an ApiInterface for injection by resolving a Retrofit from its provider and passing it
 * to ApiModule.createApiInterface. get delegates to provideInstance, which asks the Retrofit
 * provider once per call and then goes through proxyProvideApiInterface.
 */
package co.brivedex.niazjoo.Injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiInterfaceProvider implements Factory<ApiInterface> {
  private final ApiModule apiModule;

  private final Provider<Retrofit> retrofitProvider;

  public ApiInterfaceProvider(ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
    this.apiModule = apiModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return provideInstance(apiModule, retrofitProvider);
  }

  public static ApiInterfaceProvider create(ApiModule apiModule,
      Provider<Retrofit> retrofitProvider) {
    return new ApiInterfaceProvider(apiModule, retrofitProvider);
  }

  public static ApiInterface provideInstance(ApiModule apiModule,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideApiInterface(apiModule, retrofitProvider.get());
  }

  public static ApiInterface proxyProvideApiInterface(ApiModule instance, Retrofit retrofit) {
    // createApiInterface returns retrofit.create, so each call yields a new proxy object; a null
    // result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
