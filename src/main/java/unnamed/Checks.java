/*
 * Precondition helpers that throw a message-less IllegalStateException or IllegalArgumentException
 * when the condition is false.
 */
package unnamed;

final class Checks {
    private Checks() {
    }

    static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
