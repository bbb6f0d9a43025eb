// Stand-in for the ad SDK's com.google.android.gms.ads.initialization.InitializationStatus: an ad service, not rebuilt.
package com.google.android.gms.ads.initialization;

/**
 * The SDK's state after initialization; nothing reads it.
 */
public interface InitializationStatus {
}
