/*
 * Shows one help topic picked by the "value" extra, with 1 giving cooling, 2 overheating and 3
 * fire, each setting a title, a description and an icon. Any other value gets the overheating
 * content. It also starts the ripple animation and loads a native ad.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.skyfishjy.library.RippleBackground;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class Help extends Activity {

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help1);
		getActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.color.actionbarColor));

		// The intent must carry extras; a missing key gives 0, which lands in the default branch.
		int value = getIntent().getExtras().getInt("value");
		TextView title = (TextView) findViewById(R.id.title);
		TextView des = (TextView) findViewById(R.id.shortDescription);
		ImageView icon = (ImageView) findViewById(R.id.icon);
		RippleBackground ripple = (RippleBackground) findViewById(R.id.help);

		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.NativeAds);
		adView.loadAd(new AdRequest.Builder().build());


		ripple.startRippleAnimation();
		switch (value) {
		case 1:
			title.setText(getString(R.string.CoolerTitle));
			des.setText(getString(R.string.CoolerDes));
			icon.setImageDrawable(getResources().getDrawable(R.drawable.cooling));
			break;
		case 2:
			title.setText(getString(R.string.OverheatTitle));
			des.setText(getString(R.string.OverheatDes));
			icon.setImageDrawable(getResources().getDrawable(R.drawable.overheating));
			break;
		case 3:
			title.setText(getString(R.string.FireTitle));
			des.setText(getString(R.string.FireDes));
			icon.setImageDrawable(getResources().getDrawable(R.drawable.burning));
			break;
		// The fallback repeats the overheating content of case 2.
		default:
			title.setText(getString(R.string.OverheatTitle));
			des.setText(getString(R.string.OverheatDes));
			icon.setImageDrawable(getResources().getDrawable(R.drawable.overheating));
			break;
		

		}
	}
}
