/*
 * Writes debug lines under TAG, which ErrorReporterProvider also uses for errors.
 */
package unnamed;

import android.util.Log;

final class LogUtil {
    static final String TAG = "unnamed";

    private LogUtil() {
    }

    static void debug(String message) {
        Log.d(TAG, message);
    }
}
