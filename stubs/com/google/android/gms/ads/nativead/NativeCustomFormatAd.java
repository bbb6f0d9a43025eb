// Stand-in for the ad SDK's com.google.android.gms.ads.nativead.NativeCustomFormatAd: an ad service, not rebuilt.
package com.google.android.gms.ads.nativead;

/**
 * A native ad in a custom format, with its load and click listeners.
 */
public interface NativeCustomFormatAd {

    /**
     * Told when a custom-format ad has loaded.
     */
    interface OnCustomFormatAdLoadedListener {

        /**
         * Ads here offer no assets, unlike the real interface's getText and getImage.
         */
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    /**
     * Told when an asset of a custom-format ad is clicked.
     */
    interface OnCustomClickListener {

        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
