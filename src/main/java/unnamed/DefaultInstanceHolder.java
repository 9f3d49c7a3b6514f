/*
 * Holds one DefaultSettings built at class initialization; getInstance returns that same object on
 * every call.
 */
package unnamed;

final class DefaultInstanceHolder {
    private static final DefaultSettings INSTANCE = new DefaultSettings();

    static DefaultSettings getInstance() {
        return INSTANCE;
    }
}
