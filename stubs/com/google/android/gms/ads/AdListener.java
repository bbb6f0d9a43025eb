// Stand-in for the ad SDK's com.google.android.gms.ads.AdListener: an ad service, not rebuilt.
package com.google.android.gms.ads;

/**
 * Told about a banner AdView's ad; every method does nothing unless overridden.
 */
public abstract class AdListener {

    /**
     * The SDK's AdListener also has open, close, click and impression callbacks.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(final LoadAdError loadAdError) {
    }
}
