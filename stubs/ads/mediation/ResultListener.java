// Stand-in for an ad SDK mediation internal: a listener told when a result is set or cleared.
package ads.mediation;

/**
 * Told when a result arrives and when it is cleared.
 */
public interface ResultListener {

    void onResult(Object result);

    void onCleared();
}
