package unnamed;

import java.util.Map;

final class LogMessageListener implements LogEventListener {
    @Override
    public final void onEvent(Object obj, Map map) {
        // A missing "string" entry becomes the text "null" through String.valueOf.
        String str = (String) map.get("string");
        String valueOf = String.valueOf(str);
        LogUtil.debug(valueOf.length() != 0 ? "Received log message: ".concat(valueOf) : new String("Received log message: "));
    }
}
