// Stand-in for an ad SDK mediation internal: a result stored in an AdapterState.
package ads.mediation;

/**
 * Told when it has been stored.
 */
public interface InitResult {

    void onAttached();
}
