package com.valvanor.optimicaly.devicecooler;

import android.view.View;

/**
 * Makes ForthScreen's ad view visible whenever an ad has loaded, after the superclass handling.
 */
class AdLoadListener extends com.google.android.gms.ads.AdListener{
    final ForthScreen screen;

    AdLoadListener(ForthScreen screen){
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        screen.adContainer.setVisibility(View.VISIBLE);
    }
}
