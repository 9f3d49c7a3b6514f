package unnamed;

import java.util.Map;

final class LogMessageListener implements LogEventListener {
    @Override
    public final void onEvent(Object obj, Map map) {
        // A missing "string" entry becomes the text "null".
        String message = (String) map.get("string");
        LogUtil.debug("Received log message: " + message);
    }
}
