/*
 * Base activity that fixes the creation order for its subclasses. onCreate reads the intent, locks
 * portrait, optionally registers with EventBus, inflates and attaches the subclass layout, binds
 * ButterKnife views, then calls onViewReady. onDestroy releases subclass resources and unregisters
 * from EventBus.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {
    protected boolean eventBusEnabled = false;

    public abstract int getLayoutId();

    public abstract void onViewReady(Bundle savedInstanceState);

    public abstract void readIntent();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent runs before any view exists, so subclasses can fill fields that layout setup
        // and onViewReady then read.
        readIntent();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // eventBusEnabled must already be true here, for example from a subclass field
        // initializer, or registration is skipped.
        if (eventBusEnabled) org.greenrobot.eventbus.EventBus.getDefault().register(this);
        View view = getLayoutInflater().inflate(getLayoutId(), null);
        // Layout direction 0 forces left-to-right whatever the locale.
        ViewCompat.setLayoutDirection(view, 0);
        setContentView(view);
        ButterKnife.bind(this);

        onViewReady(savedInstanceState);
    }

    public abstract void releaseResources();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from releasing or unregistering is swallowed, so destruction never fails
        // here.
        try {
            releaseResources();
            if (eventBusEnabled) org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }
}
