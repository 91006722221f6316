/*
 * Supplies the Gson instance by calling AppModule2.provideGson, through provideInstance and
 * proxyProvideGson, with no other dependencies.
 */
package co.brivedex.niazjoo.Injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsonProvider implements Factory<Gson> {
  private final AppModule2 module;

  public GsonProvider(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static GsonProvider create(AppModule2 module) {
    return new GsonProvider(module);
  }

  public static Gson provideInstance(AppModule2 module) {
    return proxyProvideGson(module);
  }

  public static Gson proxyProvideGson(AppModule2 instance) {
    // provideGson builds a new Gson on every call; a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
