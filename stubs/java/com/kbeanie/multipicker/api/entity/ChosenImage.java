/* Stand-in for kbeanie MultiPicker's ChosenImage (com.kbeanie:multipicker), not served here: only the members this app calls. */
package com.kbeanie.multipicker.api.entity;

import java.io.File;

/**
 * An image a picker returned: the file it was saved to.
 */
public class ChosenImage {

    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    // The name of the saved file.
    public String getDisplayName() {
        return new File(originalPath).getName();
    }
}
