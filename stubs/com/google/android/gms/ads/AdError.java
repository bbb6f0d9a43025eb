// Stand-in for the ad SDK's com.google.android.gms.ads.AdError: an ad service, not rebuilt.
package com.google.android.gms.ads;

/**
 * An ad failure: a code and a message.
 */
public class AdError {

    private final int code;
    private final String message;

    public AdError(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
