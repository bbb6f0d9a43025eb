// Stand-in for an ad SDK mediation internal: holds a loaded custom-format ad.
package ads.mediation;

/**
 * The holder of a loaded custom-format ad; nothing reads it.
 */
public final class NativeAdHolder {
}
