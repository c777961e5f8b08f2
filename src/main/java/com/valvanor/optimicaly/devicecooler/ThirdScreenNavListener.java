/*
 * Final step after ThirdScreen's reverse flip: opens ForthScreen with totalApps as an extra, shows
 * the interstitial ad only if it exists and has loaded, then finishes ThirdScreen.
 */
package com.valvanor.optimicaly.devicecooler;

import android.animation.Animator;
import android.content.Intent;

class ThirdScreenNavListener implements Animator.AnimatorListener
{
	final ThirdScreenAnimListener listener;

	ThirdScreenNavListener( ThirdScreenAnimListener listener )
	{
		this.listener = listener;
	}

	public void onAnimationCancel( Animator animator )
	{
	}

	public void onAnimationEnd( Animator animator )
	{
		Intent fourth = new Intent(listener.screen, ForthScreen.class);
		fourth.putExtra("totalApps", listener.screen.totalApps);
		listener.screen.startActivity(fourth);

		if(listener.screen.interstitialAd != null)
		{
			if(listener.screen.interstitialAd.isLoaded())
				listener.screen.interstitialAd.show();
		}

		listener.screen.finish();

		// Called right after finish, so this bottom-to-top pair replaces the default animations
		// for this screen change.
		listener.screen.overridePendingTransition(R.anim.bottom_to_top, R.anim.slide_up);
	}

	public void onAnimationRepeat( Animator animator )
	{
	}

	public void onAnimationStart( Animator animator )
	{
	}
}
