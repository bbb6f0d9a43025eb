// Stand-in for the ad SDK's com.google.android.gms.ads.AdRequest: an ad service, not rebuilt.
package com.google.android.gms.ads;

/**
 * One ad request; the stand-in's requests carry no targeting.
 */
public class AdRequest {

    protected AdRequest(final Builder builder) {
    }

    /**
     * Builds an AdRequest.
     */
    public static class Builder {

        /**
         * The SDK's builder also takes keywords and a content URL.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
