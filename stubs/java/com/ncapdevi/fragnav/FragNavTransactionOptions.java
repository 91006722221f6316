/* Stand-in for FragNav's FragNavTransactionOptions (com.ncapdevi:frag-nav), not served here: the type of
   FragNavSwitchController's second argument only; this stand-in passes null (no custom animations). */
package com.ncapdevi.fragnav;

public class FragNavTransactionOptions {
}
