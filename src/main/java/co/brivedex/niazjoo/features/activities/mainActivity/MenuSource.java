package co.brivedex.niazjoo.features.activities.mainActivity;

import co.brivedex.niazjoo.model.main.AppMenu;

import f.c.l_2;

/**
 * Supplies the app menu; MenuRepository reads it from ApiInterface.
 */
public interface MenuSource {
    l_2<AppMenu> getMenu();
}
