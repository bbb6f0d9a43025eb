// Stand-in for the ad SDK's com.google.android.gms.ads.AdSize: an ad service, not rebuilt.
package com.google.android.gms.ads;

/**
 * A banner size; only the standard banner is offered.
 */
public final class AdSize {

    /**
     * The SDK offers other sizes too.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
