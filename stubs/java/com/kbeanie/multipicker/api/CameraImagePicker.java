/* Stand-in for kbeanie MultiPicker's CameraImagePicker (com.kbeanie:multipicker), not served here: only the members this app calls. */
package com.kbeanie.multipicker.api;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.core.ImagePickerImpl;

import java.io.File;
import java.io.IOException;

/**
 * Takes a photo with the camera app (ACTION_IMAGE_CAPTURE) into a file of the cache location,
 * shared through the FileProvider "<package>.multipicker.fileprovider".
 */
public class CameraImagePicker extends ImagePickerImpl {

    private String path;

    public CameraImagePicker(Fragment fragment) {
        super(fragment);
    }

    /**
     * Starts the camera and returns the path the photo will be written to; keep it for
     * reinitialize if this picker is rebuilt before the result comes back.
     */
    public String pickImage() {
        File file = new File(getDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        path = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(fragment.requireContext(),
                fragment.requireContext().getPackageName() + ".multipicker.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, Picker.PICK_IMAGE_CAMERA);
        return path;
    }

    public void reinitialize(String path) {
        this.path = path;
    }

    // The camera app writes the photo to the file; data carries nothing needed.
    @Override
    protected String saveChosenImage(Intent data) throws IOException {
        if (path == null || !new File(path).exists() || new File(path).length() == 0)
            throw new IOException("The camera saved no photo");
        return path;
    }
}
