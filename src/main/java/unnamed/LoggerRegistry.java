package unnamed;

/**
 * Holds the listener that log events are handed to.
 */
public final class LoggerRegistry {
    /**
     * Created once when the class loads; every caller gets this same listener.
     */
    public static final LogEventListener logListener = new LogMessageListener();

    private LoggerRegistry() {
    }
}
