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

	/**
	 * Same navigation as ThirdScreenNavListener: count passed on, ad shown only if loaded, screen
	 * finished. It uses a rightward slide transition instead.
	 */
	public void onAnimationEnd( Animator animator )
	{
		Intent fourth = new Intent(listener.listener.animation, ForthScreen.class);
		fourth.putExtra("totalApps", listener.listener.animation.totalApps);
		listener.listener.animation.startActivity(fourth);

		if(listener.listener.animation.interstitialAd != null)
		{
			if(listener.listener.animation.interstitialAd.isLoaded())
				listener.listener.animation.interstitialAd.show();
		}

		listener.listener.animation.finish();
		listener.listener.animation.overridePendingTransition(R.anim.right_move1, R.anim.right_move);
	}

	public void onAnimationRepeat( Animator animator )
	{
	}

	public void onAnimationStart( Animator animator )
	{
	}
}
