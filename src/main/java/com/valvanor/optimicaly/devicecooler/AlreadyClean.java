/*
 * Screen that plots the battery temperature as a scrolling line graph, offers help tiles that open
 * Help with a topic number, loads ads, and on back shows an interstitial and an exit dialog.
 * onCreate builds the views and hides the tiles until the action bar's slide animation runs;
 * onResume fixes the Y range around the current temperature and posts a runnable to the handler.
 * addPoint appends one reading per call, taking its x from the elapsed counter and its y from a
 * fresh temperature read.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.skyfishjy.library.RippleBackground;
import com.valvanor.optimicaly.devicecooler.dialogs.InfoDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Random;

public class AlreadyClean extends Activity implements View.OnClickListener {
	/**
	 * Loaded in onCreate; shown on back only if loading has finished.
	 */
	InterstitialAd interstitialAd;
	GraphView graph;
	private Runnable tickRunnable;
	private TextView tempLabel;
	private LineGraphSeries<DataPoint> series;
	TextView sectionLabel;
	Handler handler = new Handler();
	/**
	 * X value of the next graph point; starts at 0 and grows by one per addPoint.
	 */
	double elapsed = 0d;

	DefaultLabelFormatter labelFormatter = new TempFormatter(this);

	@Override
	public void onBackPressed() {

		if (interstitialAd != null && interstitialAd.isLoaded())
			interstitialAd.show();
		// The exit dialog appears whether or not the interstitial was shown.
		showExitDialog();
	}

	private void showExitDialog() {
		final InfoDialog exitDialog = DeviceUtils.createDialogWithCancel(this,
				getString(R.string.ExitTitle), getString(R.string.ExitMessage));
		
		exitDialog.setListener(new AlreadyCleanDialogListener(this, exitDialog));

		// Back and outside touches do not dismiss it, so it closes only through its listener.
		exitDialog.setCancelable(false);
		exitDialog.show();

	}


	@Override
	public void onClick(View v) {
		Intent i;
		// Topic numbers sent to Help are 1 for cooling, 2 for overheating and 3 for fire; other
		// views do nothing.
		switch (v.getId()) {

	
		case R.id.containerCooler:
			i = new Intent(AlreadyClean.this, Help.class);
			i.putExtra("value", 1);
			startActivity(i);
			break;

		case R.id.containerfire:
			i = new Intent(AlreadyClean.this, Help.class);
			i.putExtra("value", 3);
			startActivity(i);
			break;

		case R.id.containerOverheating:
			i = new Intent(AlreadyClean.this, Help.class);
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
		setContentView(R.layout.already_clean);
		getActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.color.actionbarColor));
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.actionBar);

		RelativeLayout main_ads = (RelativeLayout) findViewById(R.id.containerAds);
		RelativeLayout cooling = (RelativeLayout) findViewById(R.id.containerCooler);
		RelativeLayout fire = (RelativeLayout) findViewById(R.id.containerfire);
		RelativeLayout overheat = (RelativeLayout) findViewById(R.id.containerOverheating);
		graph = (GraphView) findViewById(R.id.graph);
		tempLabel = (TextView) findViewById(R.id.temp);
		sectionLabel = (TextView) findViewById(R.id.section_label);
		sectionLabel.setTextColor(Color.WHITE);
		series = new LineGraphSeries<DataPoint>();
		graph.addSeries(series);

		graph.getGridLabelRenderer().setGridColor(Color.parseColor("#eac327"));
		graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
		graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.BOTH);

		graph.getGridLabelRenderer().reloadStyles();

		graph.getGridLabelRenderer().setLabelFormatter(labelFormatter);
		graph.getGridLabelRenderer().setVerticalLabelsVisible(false);

		final RippleBackground rb = (RippleBackground) findViewById(R.id.just);

		rb.startRippleAnimation();

		graph.getViewport().setScrollable(true);

		cooling.setOnClickListener(this);

		fire.setOnClickListener(this);
		overheat.setOnClickListener(this);
		NativeExpressAdView largeAdContainer = (NativeExpressAdView) findViewById(R.id.NativeAds);
		NativeExpressAdView smallAdContainer = (NativeExpressAdView) findViewById(R.id.NativeAdsSmall);
		
		smallAdContainer.loadAd(new AdRequest.Builder()
				.build());
		largeAdContainer.loadAd(new AdRequest.Builder()
				.build());
		// The tiles start hidden and are handed to the listener of the action bar's slide
		// animation below.
		main_ads.setVisibility(View.GONE);
		cooling.setVisibility(View.GONE);
		fire.setVisibility(View.GONE);
		overheat.setVisibility(View.GONE);
		Animation slideUpAnimation = AnimationUtils.loadAnimation(
				AlreadyClean.this, R.anim.right_move1);
		slideUpAnimation
				.setAnimationListener(new CleanAnimationListener(this, main_ads,
						overheat, cooling, fire));

		actionBar.startAnimation(slideUpAnimation);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every menu item opens Setting, whatever item was chosen.
		Intent i = new Intent(AlreadyClean.this, Setting.class);
		startActivity(i);

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();

		graph.getViewport().setYAxisBoundsManual(true);
		// The Y axis is fixed to three degrees either side of the current reading: 31.5 gives 28.5
		// to 34.5. Each call reads the battery broadcast again.
		graph.getViewport().setMaxY(getBatteryTemperature() + 3);
		graph.getViewport().setMinY(getBatteryTemperature() - 3);
		if (graph.getViewport().isScalable()) {
			graph.getViewport().setScalable(false);
		}

		series.setDrawBackground(true);

		// A new runnable is made on each resume; its first run comes one second later.
		tickRunnable = new ClockUpdater(this);

		handler.postDelayed(tickRunnable, 1000);
	}

	private static final Random random = new Random();

	final void addPoint() {
		// Post-increment, so the first point sits at x 0, the next at 1.
		final double xValue = elapsed++;
		// Adds a jitter from 0.01 up to 0.99 to the reading: a reading of 30.0 with a random 0.5
		// gives 30.5.
		final double yValue = 0.01f + 0.98f * random.nextDouble()
				+ getBatteryTemperature();
		tempLabel.setText(String.format("%.2f", yValue));
		// Scrolls to the newest point and keeps at most five points in the series.
		series.appendData(new DataPoint(xValue, yValue), true, 5);
		series.setColor(Color.rgb(234, 135, 39));
		series.setDrawDataPoints(true);

	}

	public float getBatteryTemperature() {
		// With a null receiver this returns the sticky battery broadcast and registers nothing.
		Intent batteryStatus = this.registerReceiver(null, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		// The extra is in tenths of a degree Celsius; 0 is used if it is absent.
		int temperature = batteryStatus.getIntExtra(
				BatteryManager.EXTRA_TEMPERATURE, 0);
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		String unit = sharedPref.getString("TempUnit", "C");
		// Any unit other than "C", in either case, takes the Fahrenheit path; "C" is the default
		// when the preference is unset.
		return unit.equalsIgnoreCase("C")
				? DeviceUtils.fromTenths(temperature)
				: DeviceUtils.celsiusToFahrenheit(temperature);
	}

}
