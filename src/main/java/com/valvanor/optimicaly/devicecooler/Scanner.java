/*
 * Scanning screen, locked to portrait with no title bar. Each onStart launches a new ScanTask
 * given this activity and the scan image. scanResults is static, so SecondScreen can read its
 * items after this activity is gone.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class Scanner extends Activity {

    /**
     * Static, so its value outlives this activity; SecondScreen reads it directly.
     */
    static DeviceState scanResults;

    ImageView scanImage;
    TextView appTitle;
    MediaPlayer mediaPlayer;

    @Override
    public void onBackPressed() {
        // Back is not passed to super, so it never leaves this screen. It only stops sound that is
        // playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Window features must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.scanner);
        scanImage = (ImageView) findViewById(R.id.scan);
        appTitle = (TextView) findViewById(R.id.app_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsApplication.getInstance().trackScreen("Scanner Screen of Example Labs");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again each time the screen returns to view.
        new ScanTask(this, this, scanImage).execute();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
