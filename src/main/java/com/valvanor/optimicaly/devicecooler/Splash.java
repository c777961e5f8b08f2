package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;

/**
 * Launcher screen: shows the splash image while SplashThread waits, then MainActivity opens.
 */
public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        ImageView imageView = (ImageView) findViewById(R.id.splash);
        new SplashThread(this, imageView, PreferenceManager.getDefaultSharedPreferences(this)).start();
    }
}
