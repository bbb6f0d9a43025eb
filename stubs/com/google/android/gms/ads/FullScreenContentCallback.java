// Stand-in for the ad SDK's com.google.android.gms.ads.FullScreenContentCallback: an ad service, not rebuilt.
package com.google.android.gms.ads;

/**
 * Told when a full-screen ad is shown, dismissed or cannot be shown; every method does nothing
 * unless overridden.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(final AdError adError) {
    }
}
