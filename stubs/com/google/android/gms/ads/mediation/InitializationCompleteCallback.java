// Stand-in for the ad SDK's com.google.android.gms.ads.mediation.InitializationCompleteCallback: an ad service, not rebuilt.
package com.google.android.gms.ads.mediation;

/**
 * Told by a mediation adapter whether it initialized.
 */
public interface InitializationCompleteCallback {

    void onInitializationSucceeded();

    void onInitializationFailed(String description);
}
