/*
 * Process-wide single MenuSource that fetches the menu through the ApiInterface it was first
 * given.
 */
package co.brivedex.niazjoo.features.activities.mainActivity;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.data.menu.AppMenu;

import io.reactivex.Observable;

public class MenuRepository implements MenuSource {

    private static MenuRepository instance;
    private static ApiInterface apiInterface;

    private MenuRepository() {

    }

    public static MenuRepository getInstance(ApiInterface api) {
        // Only the first call stores its api; later calls return the existing instance and ignore
        // their argument.
        if (instance == null) {
            apiInterface = api;
            instance = new MenuRepository();

        }
        return instance;
    }


    @Override
    public Observable<AppMenu> getMenu() {
        return apiInterface.getAppMenu();

    }
}
