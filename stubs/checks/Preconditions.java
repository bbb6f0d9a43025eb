// Stand-in for a checks library's argument preconditions.
package checks;

/**
 * Argument checks.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns value, or throws a NullPointerException naming it when it is null.
     */
    public static <T> T checkNotNull(final String name, final T value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }
}
