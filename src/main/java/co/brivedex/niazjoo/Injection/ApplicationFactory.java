/*
 * A Dagger Factory that supplies the Application held by an AppModule. get() passes through the
 * static provider methods to AppModule.getApplication(), and a null result fails at once instead
 * of being handed out.
 */
package co.brivedex.niazjoo.Injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final AppModule module;

    public ApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }

    public static ApplicationFactory create(AppModule module) {
        return new ApplicationFactory(module);
    }

    public static Application provideApplication(AppModule instance) {
        return provideApplicationNonNull(instance);
    }

    public static Application provideApplicationNonNull(AppModule instance) {
        return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
