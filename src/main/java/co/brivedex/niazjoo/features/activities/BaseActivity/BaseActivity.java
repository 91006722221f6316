package co.brivedex.niazjoo.features.activities.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.c_2;

import b.g.l.u;

import butterknife.ButterKnife;

import f.b.a.a.g_2;

/**
 * onCreate runs the hooks in a fixed order: readIntent, then layout inflation and view binding,
 * then onViewReady.
 */
public abstract class BaseActivity extends c_2 {
    protected boolean eventBusEnabled = false;

    public abstract int getLayoutId();

    public abstract void onViewReady(Bundle savedInstanceState);

    public abstract void readIntent();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the layout exists, so readIntent must not touch views. eventBusEnabled
        // is read just after, so a subclass must set it in a field initializer or in readIntent.
        readIntent();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (eventBusEnabled) org.greenrobot.eventbus.c_2.c().o(this);
        View view = getLayoutInflater().inflate(getLayoutId(), null);
        u.w0(view, 0);
        setContentView(view);
        // Binding comes after setContentView so the bound views exist when onViewReady runs.
        ButterKnife.a(this);

        onViewReady(savedInstanceState);
    }

    public abstract void releaseResources();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from releaseResources or from unregistering are caught and dropped here.
        try {
            releaseResources();
            if (eventBusEnabled) org.greenrobot.eventbus.c_2.c().q(this);
        } catch (Exception e) {
        }
    }
}
