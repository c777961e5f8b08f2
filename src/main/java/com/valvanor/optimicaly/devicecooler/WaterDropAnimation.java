/*
 * Plays a combined animation on an image and holds a ripple view. WaterDropAnimListener is given
 * this activity to act when the animation ends. The app count comes from the launching intent, and
 * an interstitial is loaded at creation.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.skyfishjy.library.RippleBackground;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class WaterDropAnimation extends Activity {

    RelativeLayout snowLayout;
    ImageView scanImage;
    MediaPlayer mediaPlayer;
    /**
     * The default of 5 is replaced in onCreate by the intent extra; a missing key gives 0.
     */
    int totalApps = 5;
    InterstitialAd interstitialAd;
    /**
     * Public, so code holding this activity can reach the ripple view.
     */
    public RippleBackground rippleView;

    @Override
    public void onBackPressed() {
        // super finishes this screen first. Any sound still playing is then stopped and the player
        // released and dropped.
        super.onBackPressed();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but before setContentView, which feature requests require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.water);
        Bundle bundle = getIntent().getExtras();
        // getExtras is null when the intent carries no extras, so the launcher must send them.
        totalApps = bundle.getInt("totalApps");
        scanImage = (ImageView) findViewById(R.id.scan);
        snowLayout = (RelativeLayout) findViewById(R.id.snow);

        interstitialAd = new InterstitialAd(WaterDropAnimation.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id)); // Interstitial Ads
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // false lets each of the four animations keep its own interpolator. All four run together
        // on the image.
        AnimationSet as = new AnimationSet(false);
        as.addAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_fan));
        as.addAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        as.addAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in));
        as.addAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_to_top));
        // The listener is set on the whole set, so it fires once when the combined animation ends.
        as.setAnimationListener(new WaterDropAnimListener(WaterDropAnimation.this));
        // setAnimation attaches the set to the view without calling start on it.
        scanImage.setAnimation(as);
        rippleView = (RippleBackground) findViewById(R.id.water);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
