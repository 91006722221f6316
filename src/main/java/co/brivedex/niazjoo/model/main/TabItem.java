/*
 * Immutable value for one bottom-bar tab: the constructor sets its index, drawable icon resource
 * and title, and the getters only return them, with no setters afterwards.
 */
package co.brivedex.niazjoo.model.main;

import androidx.annotation.DrawableRes;

/**
 * One tab of the bottom bar.
 */
public class TabItem {

    private int index;

    private int icon;

    private String title;

    public TabItem(int index, @DrawableRes int icon, String title) {
        this.index = index;
        this.icon = icon;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
