/*
 * Supplies the AppDatabase by passing the Application from its provider to
 * AppModule2.provideAppDatabase. get calls provideInstance, which resolves the Application on each
 * call and passes it to proxyProvideAppDatabase.
 */
package co.brivedex.niazjoo.Injection;

import android.app.Application;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseProvider implements Factory<AppDatabase> {
  private final AppModule2 module;

  private final Provider<Application> applicationProvider;

  public DatabaseProvider(AppModule2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, applicationProvider);
  }

  public static DatabaseProvider create(AppModule2 module, Provider<Application> applicationProvider) {
    return new DatabaseProvider(module, applicationProvider);
  }

  public static AppDatabase provideInstance(AppModule2 module, Provider<Application> applicationProvider) {
    return proxyProvideAppDatabase(module, applicationProvider.get());
  }

  public static AppDatabase proxyProvideAppDatabase(AppModule2 instance, Application application) {
    // The result is whatever AppDatabase.getDatabase returns for this Application; a null result
    // throws NullPointerException with this message, so null never reaches callers of
    // getAppDatabase.
    return Preconditions.checkNotNull(instance.provideAppDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
