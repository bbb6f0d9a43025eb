// Stand-in for the ad SDK's com.google.android.gms.ads.AdLoadCallback: an ad service, not rebuilt.
package com.google.android.gms.ads;

/**
 * Told, on the main looper, whether a full-screen ad of type AdT loaded; both methods do nothing
 * unless overridden.
 */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(final AdT ad) {
    }

    public void onAdFailedToLoad(final LoadAdError loadAdError) {
    }
}
