/*
 * Source of the app menu, delivered as an RxJava Observable of AppMenu.
 */
package co.brivedex.niazjoo.features.fragments.profile.profile;

import co.brivedex.niazjoo.data.menu.AppMenu;

import io.reactivex.Observable;

public interface ProfileMenuSource {
    Observable<AppMenu> getAppMenu();
}
