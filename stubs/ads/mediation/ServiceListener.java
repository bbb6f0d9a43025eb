// Stand-in for an ad SDK mediation internal: a listener handed an ad response handler.
package ads.mediation;

/**
 * Accepts the object the service hands over.
 */
public interface ServiceListener {

    void accept(Object o);
}
