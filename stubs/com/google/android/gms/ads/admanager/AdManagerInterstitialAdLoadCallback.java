// Stand-in for the ad SDK's com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback: an ad service, not rebuilt.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Told whether an AdManagerInterstitialAd loaded.
 */
public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
