// Stand-in for the ad service's AdListener (the real SDK is not served here): every callback is a no-op.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
