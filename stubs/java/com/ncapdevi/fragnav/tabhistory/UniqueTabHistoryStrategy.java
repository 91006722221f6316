/* Stand-in for FragNav's UniqueTabHistoryStrategy (com.ncapdevi:frag-nav), not served here: only the members this app calls. */
package com.ncapdevi.fragnav.tabhistory;

import com.ncapdevi.fragnav.FragNavSwitchController;

/**
 * Each tab is kept once in the history, at the place it was last used; a pop at a tab's root
 * switches back to the tab used before it.
 */
public class UniqueTabHistoryStrategy {

    private final FragNavSwitchController fragNavSwitchController;

    public UniqueTabHistoryStrategy(FragNavSwitchController fragNavSwitchController) {
        this.fragNavSwitchController = fragNavSwitchController;
    }

    public FragNavSwitchController getFragNavSwitchController() {
        return fragNavSwitchController;
    }
}
