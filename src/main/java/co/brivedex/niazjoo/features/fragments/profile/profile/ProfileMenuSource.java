package co.brivedex.niazjoo.features.fragments.profile.profile;

import co.brivedex.niazjoo.data.menu.AppMenu;

import f.c.l_2;

/**
 * Source of the menu payload that ProfileFragment displays as the user's profile.
 */
public interface ProfileMenuSource {
    l_2<AppMenu> getAppMenu();
}
