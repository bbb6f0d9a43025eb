// Stand-in for the ad SDK's com.google.android.gms.ads.initialization.OnInitializationCompleteListener: an ad service, not rebuilt.
package com.google.android.gms.ads.initialization;

/**
 * Told when MobileAds.initialize has finished.
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
