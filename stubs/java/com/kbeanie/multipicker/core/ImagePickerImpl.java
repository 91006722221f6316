/* Stand-in for kbeanie MultiPicker's ImagePickerImpl (com.kbeanie:multipicker), not served here: only the members this app calls. */
package com.kbeanie.multipicker.core;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.CacheLocation;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of the pickers: options, and submit, which turns the picker's result into one
 * ChosenImage for the callback.
 */
public abstract class ImagePickerImpl {

    private static final String TAG = "MultiPicker";

    protected final Fragment fragment;
    private ImagePickerCallback callback;
    private int cacheLocation;
    private boolean debuggable;
    // This app reads neither metadata nor thumbnails, so the stand-in makes none; the flags are kept.
    private boolean generateMetadata;
    private boolean generateThumbnails;

    protected ImagePickerImpl(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setCacheLocation(int cacheLocation) {
        this.cacheLocation = cacheLocation;
    }

    public void setDebugglable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    public void shouldGenerateMetadata(boolean generateMetadata) {
        this.generateMetadata = generateMetadata;
    }

    public void shouldGenerateThumbnails(boolean generateThumbnails) {
        this.generateThumbnails = generateThumbnails;
    }

    /**
     * Hands the picker's result (data of onActivityResult) over: the image is saved to a file and
     * reported to the callback, or the failure is reported to onError.
     */
    public void submit(Intent data) {
        try {
            ChosenImage image = new ChosenImage();
            image.setOriginalPath(saveChosenImage(data));
            if (debuggable)
                Log.d(TAG, "submit: " + image.getOriginalPath());
            List<ChosenImage> images = new ArrayList<>();
            images.add(image);
            callback.onImagesChosen(images);
        } catch (IOException e) {
            callback.onError(e.getMessage());
        }
    }

    /**
     * Returns the path of the file that holds the chosen image.
     */
    protected abstract String saveChosenImage(Intent data) throws IOException;

    // INTERNAL_APP_DIR: the app's cache dir; otherwise the app's pictures dir on external storage.
    protected File getDirectory() {
        Context context = fragment.requireContext();
        File dir = cacheLocation == CacheLocation.INTERNAL_APP_DIR
                ? context.getCacheDir() : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }
}
