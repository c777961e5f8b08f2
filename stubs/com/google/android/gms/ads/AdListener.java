// Stand-in for Google Mobile Ads' AdListener (the SDK is not served here): a() is told that an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }
}
