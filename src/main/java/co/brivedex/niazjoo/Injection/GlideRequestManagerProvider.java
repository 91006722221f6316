/*
 * Supplies Glide's RequestManager by combining the Application and the default RequestOptions in
 * AppModule2.provideGlideRequestManager. get calls provideInstance, which resolves both
 * dependencies from their providers and passes them to proxyProvideGlideRequestManager. In
 * AppComponentImpl both incoming providers and this factory are wrapped in DoubleCheck, so the
 * options object and the manager are each built once.
 */
package co.brivedex.niazjoo.Injection;

import android.app.Application;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlideRequestManagerProvider implements Factory<RequestManager> {
  private final AppModule2 module;

  private final Provider<Application> applicationProvider;

  private final Provider<RequestOptions> requestOptionsProvider;

  public GlideRequestManagerProvider(AppModule2 module, Provider<Application> applicationProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public RequestManager get() {
    return provideInstance(module, applicationProvider, requestOptionsProvider);
  }

  public static GlideRequestManagerProvider create(AppModule2 module,
      Provider<Application> applicationProvider, Provider<RequestOptions> requestOptionsProvider) {
    return new GlideRequestManagerProvider(module, applicationProvider, requestOptionsProvider);
  }

  public static RequestManager provideInstance(AppModule2 module,
      Provider<Application> applicationProvider, Provider<RequestOptions> requestOptionsProvider) {
    // The Application is resolved before the RequestOptions on each call; with the DoubleCheck
    // wrappers, later calls reuse the same two objects.
    return proxyProvideGlideRequestManager(module, applicationProvider.get(), requestOptionsProvider.get());
  }

  public static RequestManager proxyProvideGlideRequestManager(AppModule2 instance,
      Application application, RequestOptions requestOptions) {
    // The module sets the options as the manager's defaults before returning it; a null manager
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGlideRequestManager(application, requestOptions), "Cannot return null from a non-@Nullable @Provides method");
  }
}
