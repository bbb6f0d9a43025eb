// Stand-in for an ad SDK mediation internal: a request with its extra, waiting for a response handler.
package ads.mediation;

/**
 * Keeps a request and its extra together until a handler takes them.
 */
public final class AdRequestHolder {

    public final MediationAdRequest request;
    public final Object extra;

    public AdRequestHolder(final MediationAdRequest request, final Object extra) {
        this.request = request;
        this.extra = extra;
    }
}
