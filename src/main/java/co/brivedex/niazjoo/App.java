/*
 * Sets up app-wide singletons in onCreate and exposes them through static getters. The order in
 * onCreate matters: it stores the instance and the bus, builds the component from an AppModule
 * wrapping this application, and then builds the injector from that component. It then installs
 * the default font for inflated views and sends uncaught crashes to ForceCloseActivity. Every
 * field a getter returns except the cart counter is filled in onCreate, so those getters return
 * null until it has run.
 */
package co.brivedex.niazjoo;

import android.app.Application;
import android.content.Context;

import co.brivedex.niazjoo.Injection.AppComponent;
import co.brivedex.niazjoo.Injection.AppComponentImpl;
import co.brivedex.niazjoo.Injection.AppInjector;
import co.brivedex.niazjoo.Injection.AppInjectorImpl;
import co.brivedex.niazjoo.Injection.AppModule;
import co.brivedex.niazjoo.features.activities.BaseActivity.ForceCloseActivity;

import cat.ereza.customactivityoncrash.config.CaocConfig;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

/**
 * Builds the object graph once and holds the app-wide bus, cart counter and the screen in front.
 */
public class App extends Application {

    private static App instance;
    private static AppInjector appInjector;
    // One bus for the app's lifetime, made with the app.
    private static RxBus rxBus;
    /**
     * Created when the class loads, unlike the other statics, so it exists even before onCreate
     * runs.
     */
    private static final CartCounter cartCounter = new CartCounter();
    // Tag of the screen in front, null when none is resumed.
    private static String visibleScreen;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        rxBus = new RxBus();

        // The injector below is built from this component, so the component has to be built first.
        AppComponent appComponent = AppComponentImpl.builder().setApplicationModule(new AppModule(this)).build();
        appInjector = AppInjectorImpl.builder().setAppComponent(appComponent).build();

        // Views inflated through ViewPump after this get the light IRANSans font unless their
        // fontPath attribute names another.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/IRANSansMobile_Light.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()))
                .build());

        // Uncaught exceptions open ForceCloseActivity in place of the system crash dialog.
        CaocConfig.Builder.create()
                .errorActivity(ForceCloseActivity.class)
                .apply();
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException if called before onCreate has stored the instance.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static AppInjector getComponent() {
        return appInjector;
    }

    public static RxBus getRxBus() {
        return rxBus;
    }

    public static CartCounter getCartCounter() {
        return cartCounter;
    }

    public static void activityResumed(String screen) {
        visibleScreen = screen;
    }

    /**
     * screen is not compared with the stored tag, so any pause clears it.
     */
    public static void activityPaused(String screen) {
        visibleScreen = null;
    }
}
