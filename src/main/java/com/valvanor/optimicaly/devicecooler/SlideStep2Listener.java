/*
 * Second link in the slide chain: after the ad container's slide-in ends, it shows firstLayout and
 * slides it in with right_move1.
 */
package com.valvanor.optimicaly.devicecooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideStep2Listener implements Animation.AnimationListener {
    final SlideStep1Listener parent;

    SlideStep2Listener(SlideStep1Listener parent){
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parent.firstLayout.setVisibility(View.VISIBLE);
        Animation firstAnimation = AnimationUtils.loadAnimation(parent.screen, R.anim.right_move1);
        // This listener is handed to SlideStep3 so that step can reach secondLayout through the
        // parent chain.
        firstAnimation.setAnimationListener(new SlideStep3Listener(this));
        parent.firstLayout.startAnimation(firstAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
