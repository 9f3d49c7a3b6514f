package unnamed;

import android.util.Log;

/**
 * One shared reporter. Each exception goes to Android's error log with the context it was
 * reported under.
 */
final class ErrorReporterProvider {
    private static final ErrorReporterProvider INSTANCE = new ErrorReporterProvider();

    static ErrorReporterProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The context becomes the log message and the throwable its stack trace, under LogUtil.TAG.
     */
    void reportException(Throwable throwable, String context) {
        Log.e(LogUtil.TAG, context, throwable);
    }
}
