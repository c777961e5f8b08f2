/*
 * Adds a slide-in step after another animation on the AlreadyClean screen. When the animation it
 * listens to ends, the first of four layouts is made visible and slides in with right_move1. A
 * SlideInListener built on this object then handles the end of that slide.
 */
package com.valvanor.optimicaly.devicecooler;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

class CleanAnimationListener implements Animation.AnimationListener {
    /**
     * The owner activity is the context used to load animations, and all four layouts are kept in
     * package-visible final fields so the next listener in the chain can reach them.
     */
    CleanAnimationListener(AlreadyClean owner, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, RelativeLayout fourthLayout) {
        this.owner = owner;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    final RelativeLayout firstLayout;
    final RelativeLayout secondLayout;
    final RelativeLayout thirdLayout;
    final RelativeLayout fourthLayout;
    final AlreadyClean owner;

    @Override
    public void onAnimationEnd(Animation animation) {
        // The layout is made visible before its animation starts, so the slide can be seen.
        firstLayout.setVisibility(View.VISIBLE);
        final Animation anim = AnimationUtils.loadAnimation(owner, R.anim.right_move1);
        anim.setAnimationListener(new SlideInListener(this));
        firstLayout.startAnimation(anim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        /** do nothing */
    }

    @Override
    public void onAnimationStart(Animation animation) {
        /** do nothing */
    }
}
