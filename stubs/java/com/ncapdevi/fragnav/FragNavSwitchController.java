/* Stand-in for FragNav's FragNavSwitchController (com.ncapdevi:frag-nav), not served here: only the members this app calls. */
package com.ncapdevi.fragnav;

/**
 * Called when the tab history asks for a tab to be shown again (popFragment at a tab's root).
 */
public interface FragNavSwitchController {
    void switchTab(int index, FragNavTransactionOptions transactionOptions);
}
