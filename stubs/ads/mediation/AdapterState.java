// Stand-in for an ad SDK mediation internal: an adapter's current initialization result.
package ads.mediation;

/**
 * Holds the latest result, or null once cleared; lock it while changing result.
 */
public final class AdapterState {

    public InitResult result;
}
