// Stand-in for Google Mobile Ads' AdListener (no ad network here): onAdLoaded() is told that an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
