/*
 * Third link in the slide chain: after firstLayout finishes sliding in, it shows secondLayout and
 * slides it in with the same animation.
 */
package com.valvanor.optimicaly.devicecooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideStep3Listener implements Animation.AnimationListener {
    final SlideStep2Listener parent;
    SlideStep3Listener(SlideStep2Listener parent){
        this.parent = parent;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        // The two parent hops lead back to SlideStep1Listener, which holds the layouts and the
        // screen.
        parent.parent.secondLayout.setVisibility(View.VISIBLE);
        Animation secondAnimation = AnimationUtils.loadAnimation(parent.parent.screen, R.anim.right_move1);
        // SlideStep4 waits for this animation to end before revealing the last layout.
        secondAnimation.setAnimationListener(new SlideStep4Listener(this));
        parent.parent.secondLayout.startAnimation(secondAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
