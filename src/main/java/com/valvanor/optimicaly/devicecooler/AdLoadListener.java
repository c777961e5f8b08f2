package com.valvanor.optimicaly.devicecooler;

import android.view.View;

/**
 * Makes ForthScreen's ad view visible whenever a() is invoked, after the superclass handling.
 */
class AdLoadListener extends com.google.android.gms.ads.AdListener{
    final ForthScreen screen;

    AdLoadListener(ForthScreen screen){
        this.screen = screen;
    }

    @Override
    public void a() {
        super.a();
        screen.adContainer.setVisibility(View.VISIBLE);
    }
}
