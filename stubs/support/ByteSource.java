// Stand-in for an ad SDK internal: a source of bytes.
package support;

/**
 * A source of bytes.
 */
public final class ByteSource {

    public final byte[] bytes;

    public ByteSource(final byte[] bytes) {
        this.bytes = bytes;
    }
}
