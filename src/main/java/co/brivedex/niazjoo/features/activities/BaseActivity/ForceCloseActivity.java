/*
 * Crash screen for CustomActivityOnCrash. It reads the crash config from its launching intent and
 * wires its one button to either restart or close the app. With no config there is nothing to act
 * on, so it finishes at once.
 */
package co.brivedex.niazjoo.features.activities.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import co.brivedex.niazjoo.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ForceCloseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_close);

        Button restartButton = findViewById(R.id.force_close_back);

        CaocConfig errorConfig = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        if (errorConfig == null) {
            finish();
            return;
        }

        // Restart is chosen only when the config both enables the restart button and names an
        // activity to restart into; in every other case the same button closes the app.
        restartButton.setOnClickListener(errorConfig.isShowRestartButton() && errorConfig.getRestartActivityClass() != null
                ? view -> CustomActivityOnCrash.restartApplication(ForceCloseActivity.this, errorConfig)
                : view -> CustomActivityOnCrash.closeApplication(ForceCloseActivity.this, errorConfig));
    }
}
