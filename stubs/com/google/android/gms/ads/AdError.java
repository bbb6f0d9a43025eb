// Stand-in for the ad SDK's com.google.android.gms.ads.AdError: an ad service, not rebuilt.
package com.google.android.gms.ads;

/**
 * An ad failure and its message.
 */
public class AdError {

    private final String message;

    /**
     * The SDK's AdError also carries a code and a domain.
     */
    public AdError(final String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
