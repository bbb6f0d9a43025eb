// Stand-in for the ad SDK's com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback: an ad service, not rebuilt.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Told whether an InterstitialAd loaded.
 */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
