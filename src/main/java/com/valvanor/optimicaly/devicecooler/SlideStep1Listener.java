/*
 * Starts a chain of slide-ins once the first animation ends. This listener shows the ad container
 * and slides it in. SlideStep2 to SlideStep4 then reveal firstLayout, secondLayout and
 * thirdLayout, one after another. Each later step reaches these fields through its parent links.
 */
package com.valvanor.optimicaly.devicecooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

class SlideStep1Listener implements Animation.AnimationListener {
    final ForthScreen screen;
    final RelativeLayout firstLayout, secondLayout, thirdLayout;
    SlideStep1Listener(ForthScreen screen, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout){
        this.screen = screen;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        // The container is made visible before it animates, so the slide-in can be seen.
        screen.adContainer.setVisibility(View.VISIBLE);
        Animation adAnimation = AnimationUtils.loadAnimation(screen, R.anim.right_move1);
        // The next step begins only when the ad's slide-in has finished.
        adAnimation.setAnimationListener(new SlideStep2Listener(this));
        screen.adContainer.startAnimation(adAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
