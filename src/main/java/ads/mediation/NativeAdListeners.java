/*
 * Holds a native custom format ad's loaded and click listeners, both fixed at construction. The
 * constructor leaves the mutable nativeHolder null until it is assigned.
 */
package ads.mediation;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class NativeAdListeners {

    public final NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener;
    public final NativeCustomFormatAd.OnCustomClickListener clickListener;
    public NativeAdHolder nativeHolder;

    public NativeAdListeners(final NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener, final NativeCustomFormatAd.OnCustomClickListener clickListener) {
        this.loadedListener = loadedListener;
        this.clickListener = clickListener;
    }
}
