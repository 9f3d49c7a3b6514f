package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Switches that callers may change at run time.
 */
public final class FeatureFlags {
    /**
     * While on, ClickUrlErrorFallback reports the failures it turns into the click URL.
     */
    public static final AtomicReference<Boolean> logClickUrlErrors = new AtomicReference<>(Boolean.TRUE);

    /**
     * Only static switches live here, so no instance is ever made.
     */
    private FeatureFlags() {
    }
}
