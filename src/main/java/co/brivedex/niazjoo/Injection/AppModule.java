/*
 * Holds the Application passed to its constructor so the factory can return it on request.
 */
package co.brivedex.niazjoo.Injection;

import android.app.Application;

public class AppModule {
    Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Application getApplication() {
        return application;
    }
}
