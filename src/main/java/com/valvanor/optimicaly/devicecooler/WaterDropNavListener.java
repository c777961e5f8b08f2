/*
 * Last step of WaterDropAnimation's sequence: once the reverse flip ends, it opens ForthScreen
 * with the screen's totalApps, shows the interstitial ad if it exists and has loaded, and finishes
 * the screen.
 */
package com.valvanor.optimicaly.devicecooler;

import android.animation.Animator;
import android.content.Intent;

class WaterDropNavListener implements Animator.AnimatorListener
{
	final WaterDropFlipListener listener;

	WaterDropNavListener( WaterDropFlipListener listener )
	{
		this.listener = listener;
	}

	public void onAnimationCancel( Animator animator )
	{
	}

	public void onAnimationEnd( Animator animator )
	{
		Intent fourth = new Intent(listener.listener.screen, ForthScreen.class);
		fourth.putExtra("totalApps", listener.listener.screen.totalApps);
		listener.listener.screen.startActivity(fourth);

		if(listener.listener.screen.interstitialAd != null)
		{
			if(listener.listener.screen.interstitialAd.isLoaded())
				listener.listener.screen.interstitialAd.show();
		}

		listener.listener.screen.finish();
		// Uses the right_move1 and right_move slide pair, unlike ThirdScreen's bottom-to-top pair;
		// it is set after finish so it applies to this transition.
		listener.listener.screen.overridePendingTransition(R.anim.right_move1, R.anim.right_move);
	}

	public void onAnimationRepeat( Animator animator )
	{
	}

	public void onAnimationStart( Animator animator )
	{
	}
}
