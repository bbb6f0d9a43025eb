// Stand-in for an ad SDK mediation internal: a step applied to a value on its way through.
package ads.mediation;

/**
 * Applies a step to a value and returns the value to pass on.
 */
public interface ServiceCallback {

    Object apply(Object o);
}
