// Stand-in for an ad SDK internal: wraps an object to pass it to an adapter.
package wrapping;

/**
 * Wraps one object.
 */
public final class ObjectWrapper<T> {

    public final T object;

    public ObjectWrapper(final T object) {
        this.object = object;
    }
}
