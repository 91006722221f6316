/*
 * Assigns dependencies straight into MainActivity's package-visible @Inject fields, one static
 * setter per field, with no checks; a null component is stored as is. Each setter overwrites
 * whatever its field held, so the last call wins. The setters are independent of each other and
 * can run in any order.
 */
package co.brivedex.niazjoo.features.activities.mainActivity;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

public final class MainActivityInjector {
    public static void setDatabase(MainActivity target, AppDatabase component) {
        target.database = component;
    }

    public static void setGlideManager(MainActivity target,
                                       RequestManager component) {
        target.glideManager = component;
    }

    public static void setRetrofit(MainActivity target, Retrofit component) {
        target.retrofit = component;
    }

    public static void setApiInterface(MainActivity target,
                                       ApiInterface component) {
        target.apiInterface = component;
    }



    public static void setPrefs(MainActivity target, CurrencyProvider component) {
        target.prefs = component;
    }

}
