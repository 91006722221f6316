/*
 * Supplies the app menu as an RxJava Observable that presenters subscribe to.
 */
package co.brivedex.niazjoo.features.activities.mainActivity;

import co.brivedex.niazjoo.data.menu.AppMenu;

import io.reactivex.Observable;

public interface MenuSource {
    Observable<AppMenu> getMenu();
}
