/* Stand-in for kbeanie MultiPicker's CacheLocation (com.kbeanie:multipicker), not served here: only the members this app calls. */
package com.kbeanie.multipicker.api;

/**
 * Where the pickers keep the files they return (setCacheLocation).
 */
public class CacheLocation {
    // The app's own storage (this stand-in: its cache dir).
    public static final int INTERNAL_APP_DIR = 400;
}
