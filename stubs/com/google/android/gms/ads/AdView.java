// Stand-in for the ad SDK's com.google.android.gms.ads.AdView: an ad service, not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner: an empty view that reports, on the main looper, loaded for a non-empty ad unit id and
 * failed for an empty one.
 */
public final class AdView extends FrameLayout {

    private String adUnitId;
    private AdListener adListener;

    public AdView(final Context context) {
        super(context);
    }

    /**
     * The stand-in draws nothing, so the size is not kept.
     */
    public void setAdSize(final AdSize adSize) {
    }

    public void setAdUnitId(final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(final AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK throws IllegalStateException if the ad unit id or the size is unset; here an empty
     * id reports a failure instead.
     */
    public void loadAd(final AdRequest adRequest) {
        final String unitId = adUnitId;
        final AdListener listener = adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (unitId == null || unitId.isEmpty()) {
                listener.onAdFailedToLoad(new LoadAdError("The ad unit id is empty."));
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
