/* Stand-in for kbeanie MultiPicker's Picker (com.kbeanie:multipicker), not served here: only the members this app calls. */
package com.kbeanie.multipicker.api;

/**
 * Request codes of the pickers, as in MultiPicker.
 */
public class Picker {
    public static final int PICK_IMAGE_DEVICE = 3111;
    public static final int PICK_IMAGE_CAMERA = 4222;
}
