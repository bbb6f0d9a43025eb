// Stand-in for an ad SDK mediation internal: the data of a request.
package ads.mediation;

/**
 * The bytes a request carries.
 */
public final class RequestContext {

    public final byte[] data;

    public RequestContext(final byte[] data) {
        this.data = data;
    }
}
