/*
 * Gson maps media.json's object into data, with its gif and portrait URL lists; onConfigReady
 * keeps the whole answer in AdBaseActivity.mediaData, and non-null lets showInterstitial start
 * QrkaIntAdActivity.
 */
package app.model;

import java.util.List;

/**
 * The media lists the config server sends: image URLs for the app's own ads.
 */
public final class MediaResponse {
    private Media data;

    public final Media getData() {
        return data;
    }

    /** GIF and portrait image URLs. */
    public static final class Media {
        private List<String> gif;
        private List<String> portrait;

        public final List<String> getGif() {
            return gif;
        }

        public final List<String> getPortrait() {
            return portrait;
        }
    }
}
