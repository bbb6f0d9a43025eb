// Stand-in for the ad SDK's com.google.android.gms.ads.LoadAdError: an ad service, not rebuilt.
package com.google.android.gms.ads;

/**
 * The failure given to a load callback.
 */
public final class LoadAdError extends AdError {

    public LoadAdError(final String message) {
        super(message);
    }
}
