/*
 * Background thread for the splash screen: waits two seconds, sets the image background to myanim
 * on the UI thread, then saves activity_executed as true, opens MainActivity and finishes the
 * splash.
 */
package com.valvanor.optimicaly.devicecooler;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;

class SplashThread extends Thread
{
	final Splash splash;
	final ImageView imageView;
	final SharedPreferences preferences;

	SplashThread( Splash splash, ImageView imageView, SharedPreferences preferences )
	{
		this.splash = splash;
		this.imageView = imageView;
		this.preferences = preferences;
	}

	public void run()
	{
		try
		{
			sleep(2000);
			splash.runOnUiThread(new Runnable() {
				public void run() {
					imageView.setBackgroundResource(R.drawable.myanim);
				}
			});
		}
		catch (InterruptedException e) {

		}
		finally
		{
			// This is in finally, so an interrupted sleep still marks the splash as run and moves
			// on, just without the image change.
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("activity_executed", true);
			editor.commit();
			Intent intent = new Intent(splash, MainActivity.class);
			splash.startActivity(intent);
			splash.finish();
		}
	}
}
