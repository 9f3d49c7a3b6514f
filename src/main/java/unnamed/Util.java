package unnamed;

final class Util {
    private Util() {
    }

    /**
     * Marks a value that the caller knows is not null. It is returned unchanged.
     */
    static <T> T castNonNull(T value) {
        // No check is made; a null passes through and fails only where it is used.
        return value;
    }
}
