// Stand-in for Google Mobile Ads' AdListener (the SDK is not served here): onAdLoaded() is told that an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
