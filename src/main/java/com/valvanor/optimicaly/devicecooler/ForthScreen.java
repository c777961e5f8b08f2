/*
 * Result screen that shows how many apps were closed, taken from the "totalApps" extra, with help
 * tiles that open Help, an ad tile that opens a store page, and a back action that returns to
 * AlreadyClean and finishes itself. onCreate hides the tiles and hands them to the action bar's
 * slide-animation listener; onResume reports the screen through the application singleton.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class ForthScreen extends Activity implements View.OnClickListener {
	InterstitialAd interstitialAd;
	@Override
	public void onBackPressed() {

		if (interstitialAd != null && interstitialAd.isLoaded()) {
		}
		// Finishing after the start takes this screen off the back stack; the transition override
		// has to follow finish to take effect.
		Intent i = new Intent(ForthScreen.this, AlreadyClean.class);
		startActivity(i);
		finish();
		overridePendingTransition(R.anim.right_move1, R.anim.right_move);
	}



	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.containerAds:

			// The tag is the Integer 1 set in onCreate; every branch, the fallback included, opens
			// the same store page.
			if (((Integer) v.getTag()).intValue() == 1) {
				i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleApps"));

				startActivity(i);

			} else if (((Integer) v.getTag()).intValue() == 2) {
				i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleApps"));

				startActivity(i);

			}

			else if (((Integer) v.getTag()).intValue() == 3) {
				i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleApps"));

				startActivity(i);

			}

			else if (((Integer) v.getTag()).intValue() == 4) {
				i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleApps"));

				startActivity(i);

			}

			else if (((Integer) v.getTag()).intValue() == 5) {
				i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleApps"));

				startActivity(i);

			}

			else if (((Integer) v.getTag()).intValue() == 6) {
				i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleApps"));

				startActivity(i);

			}

			else {
				i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleApps"));

				startActivity(i);
			}

			break;
		// Same topic numbers as AlreadyClean: 1 cooling, 3 fire, 2 overheating.
		case R.id.containerCooler:
			i = new Intent(ForthScreen.this, Help.class);
			i.putExtra("value", 1);
			startActivity(i);
			break;

		case R.id.containerfire:
			i = new Intent(ForthScreen.this, Help.class);
			i.putExtra("value", 3);
			startActivity(i);
			break;

		case R.id.containerOverheating:
			i = new Intent(ForthScreen.this, Help.class);
			i.putExtra("value", 2);
			startActivity(i);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.forth_screen);
		// The launching intent must carry extras; a missing key gives 0.
		int appNumber = getIntent().getExtras().getInt("totalApps");
		getActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.color.actionbarColor));
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.NativeAds);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdLoadListener(this));

		RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.actionBar);

		adContainer = (RelativeLayout) findViewById(R.id.containerAds);
		RelativeLayout cooling = (RelativeLayout) findViewById(R.id.containerCooler);
		RelativeLayout fire = (RelativeLayout) findViewById(R.id.containerfire);
		RelativeLayout overheat = (RelativeLayout) findViewById(R.id.containerOverheating);


		cooling.setOnClickListener(this);
		fire.setOnClickListener(this);
		overheat.setOnClickListener(this);
		// Tag 1 selects the first branch in onClick; the tile starts hidden like the others.
		adContainer.setTag(1);
		adContainer.setOnClickListener(this);
		adContainer.setVisibility(View.GONE);

		cooling.setVisibility(View.GONE);
		fire.setVisibility(View.GONE);
		overheat.setVisibility(View.GONE);
		TextView killedApps = (TextView) findViewById(R.id.killApps);
		// The number is put straight before the string resource, so 7 gives "7" followed by that
		// text.
		killedApps.setText(appNumber + getString(R.string.lockandLeave));
		Animation slideUpAnimation = AnimationUtils.loadAnimation(
				ForthScreen.this, R.anim.right_move1);
		slideUpAnimation.setAnimationListener(new SlideStep1Listener(this, overheat,
				cooling, fire));
		actionBar.startAnimation(slideUpAnimation);

	}
	/**
	 * Set in onCreate, so it is null before then.
	 */
	RelativeLayout adContainer ;
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Depends on AnalyticsApplication.onCreate having stored the instance.
		AnalyticsApplication.getInstance().trackScreen("Forth Screen of Sample Studio");
	}

}
