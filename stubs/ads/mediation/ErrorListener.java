// Stand-in for an ad SDK mediation internal: a listener handed messages to dispatch.
package ads.mediation;

/**
 * Dispatches a message; true when it was taken.
 */
public interface ErrorListener {

    boolean dispatch(String message);
}
