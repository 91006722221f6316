package co.brivedex.niazjoo.features.activities.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.c_2;

import co.brivedex.niazjoo.R;

import f.b.a.a.g_2;

public class ForceCloseActivity extends c_2 {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(g_2.b(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_close);

        Button restartButton = findViewById(R.id.force_close_back);

        c.a.a.h.a_2 errorConfig = c.a.a.a_2.t(getIntent());

        // With no error config in the intent there is nothing to restart or close, so the screen
        // ends at once.
        if (errorConfig == null) {
            finish();
            return;
        }

        // The button's action is chosen once, when the screen is created, from the config read
        // above.
        restartButton.setOnClickListener(errorConfig.I() && errorConfig.E() != null
                ? view -> c.a.a.a_2.H(ForceCloseActivity.this, errorConfig)
                : view -> c.a.a.a_2.o(ForceCloseActivity.this, errorConfig));
    }
}
