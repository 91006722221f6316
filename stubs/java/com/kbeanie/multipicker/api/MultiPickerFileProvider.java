/*
 * Stand-in for kbeanie MultiPicker's own FileProvider (com.kbeanie:multipicker, not served here): the
 * camera picker shares its output file through it, under "<package>.multipicker.fileprovider".
 */
package com.kbeanie.multipicker.api;

import androidx.core.content.FileProvider;

public class MultiPickerFileProvider extends FileProvider {
}
