/*
 * Cooling screen. In onResume a fan image starts rotating, with a fan sound when the Sound
 * preference is on, which is the default. When the rotation ends, the label changes and a flip
 * animator runs, handing off to ThirdScreenAnimListener. onPause releases the sound player, and
 * back goes to AlreadyClean.
 */
package com.valvanor.optimicaly.devicecooler;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ThirdScreen extends Activity implements View.OnClickListener, Animation.AnimationListener {

    Animation fanAnimation;
    ImageView fanImage;
    TextView startLabel;
    MediaPlayer soundPlayer;
    int totalApps = 0;
    InterstitialAd interstitialAd;

    @Override
    public void onAnimationEnd(Animation animation) {
        // The label is changed before the flip starts so the new text shows during it.
        startLabel.setText(getString(R.string.cpu_ok_now));
        ObjectAnimator oa = AnimationHelper.createFlipAnimator(this, fanImage);
        oa.addListener(new ThirdScreenAnimListener(ThirdScreen.this));
        oa.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // nothing to do now
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // nothing to do now
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, AlreadyClean.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.right_move1,
                R.anim.right_move);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, since window features must be requested
        // first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_screen);
        fanImage = (ImageView) findViewById(R.id.fan);
        startLabel = (TextView) findViewById(R.id.start1);
        startLabel.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // Needs extras on the launching intent: getExtras returns null when there are none. A
        // missing "totalApps" key gives 0.
        this.totalApps = bundle.getInt("totalApps");
        fanAnimation = AnimationHelper.createRotateAnimation(this);
        // This activity listens, so the end of the rotation triggers the flip in onAnimationEnd.
        fanAnimation.setAnimationListener(this);
        interstitialAd = new InterstitialAd(ThirdScreen.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id)); // Interstitial Ads
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is released on every pause. onResume creates a new one when sound is on.
        if (soundPlayer != null)
            soundPlayer.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsApplication.getInstance().trackScreen("Third Screen of Example Labs");
        try {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            // Defaults to true, so the sound plays unless the preference has been turned off.
            boolean isSound = sharedPref.getBoolean("Sound", true);
            if (isSound) {
                soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.fan_sound_long);
                soundPlayer.start();
            }
            // Any failure creating the player or starting the animation is only printed.
            fanImage.setImageDrawable(getResources().getDrawable(R.drawable.fan));
            fanImage.startAnimation(fanAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
