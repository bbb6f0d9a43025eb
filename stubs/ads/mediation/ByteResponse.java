// Stand-in for an ad SDK mediation internal: a response as a status and bytes.
package ads.mediation;

/**
 * A response: a status and its bytes.
 */
public final class ByteResponse {

    public final int status;
    public final byte[] data;

    public ByteResponse(final int status, final byte[] data) {
        this.status = status;
        this.data = data;
    }
}
