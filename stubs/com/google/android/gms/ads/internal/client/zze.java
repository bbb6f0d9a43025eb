// Stand-in for the ad SDK's com.google.android.gms.ads.internal.client.zze: an ad service, not rebuilt.
package com.google.android.gms.ads.internal.client;

/**
 * An ad event passed to a remote listener; it carries nothing the app reads.
 */
public final class zze {
}
