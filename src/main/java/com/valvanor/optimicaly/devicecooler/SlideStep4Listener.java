/*
 * Last link in the slide chain: after secondLayout finishes, it shows thirdLayout and slides it
 * in.
 */
package com.valvanor.optimicaly.devicecooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideStep4Listener implements Animation.AnimationListener {
    final SlideStep3Listener parent;

    SlideStep4Listener(SlideStep3Listener parent){
        this.parent = parent;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        parent.parent.parent.thirdLayout.setVisibility(View.VISIBLE);
        Animation thirdAnimation = AnimationUtils.loadAnimation(parent.parent.parent.screen, R.anim.right_move1);
        // No listener is set on this animation, so the chain ends here.
        parent.parent.parent.thirdLayout.startAnimation(thirdAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
