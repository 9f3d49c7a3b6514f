package unnamed;

import java.util.Map;

/**
 * Receives log events: the sender and a map of the event's values.
 */
public interface LogEventListener {
    /**
     * The map may be empty; the registered listener then logs the message as null.
     */
    void onEvent(Object obj, Map map);
}
