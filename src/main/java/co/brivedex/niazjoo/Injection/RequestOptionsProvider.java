/*
 * Supplies the default Glide RequestOptions by calling AppModule2.provideRequestOptions, through
 * provideInstance and proxyProvideRequestOptions, with no dependencies.
 */
package co.brivedex.niazjoo.Injection;

import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestOptionsProvider implements Factory<RequestOptions> {
  private final AppModule2 module;

  public RequestOptionsProvider(AppModule2 module) {
    this.module = module;
  }

  @Override
  public RequestOptions get() {
    return provideInstance(module);
  }

  public static RequestOptionsProvider create(AppModule2 module) {
    return new RequestOptionsProvider(module);
  }

  public static RequestOptions provideInstance(AppModule2 module) {
    return proxyProvideRequestOptions(module);
  }

  public static RequestOptions proxyProvideRequestOptions(AppModule2 instance) {
    // A new RequestOptions is built on every call; a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideRequestOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
