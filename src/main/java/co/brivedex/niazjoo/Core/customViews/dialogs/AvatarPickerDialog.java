package co.brivedex.niazjoo.Core.customViews.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.bumptech.glide.RequestManager;

import co.brivedex.niazjoo.R;

/**
 * Asks where the new avatar comes from: the camera (0) or the gallery (1).
 */
public class AvatarPickerDialog extends Dialog {

    private final AvatarPickerListener listener;

    // The image loader is taken for the callers' signature; this dialog shows no images.
    public AvatarPickerDialog(Activity activity, AvatarPickerListener listener, RequestManager imageLoader) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_avatar_picker);
        findViewById(R.id.btnCamera).setOnClickListener(v -> select(0));
        findViewById(R.id.btnGallery).setOnClickListener(v -> select(1));
    }

    private void select(int source) {
        dismiss();
        listener.onImageSourceSelected(source);
    }

    public interface AvatarPickerListener {
        void onImageSourceSelected(int id);
    }
}
