package unnamed;

/**
 * Only holds the Releaser interface; it is never instantiated.
 */
final class ReleaseListeners {
    private ReleaseListeners() {
    }

    /**
     * Takes back a buffer that its user has released.
     */
    @FunctionalInterface
    interface Releaser<T> {
        void release(T t);
    }
}
