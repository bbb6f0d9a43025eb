// Stand-in for an ad SDK mediation internal: handles an ad request.
package ads.mediation;

/**
 * Handles one request with its extra.
 */
public interface AdResponseHandler {

    void handle(MediationAdRequest request, Object extra);
}
