/*
 * Maps a failure to the click URL captured at construction, so the caller continues with that URL;
 * the Throwable is reported only while the logClickUrlErrors flag is on.
 */
package unnamed;

public final class ClickUrlErrorFallback implements ResultMapper {

    public final String clickUrl;

    public ClickUrlErrorFallback(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (FeatureFlags.logClickUrlErrors.get()) {
            ErrorReporterProvider.getInstance().reportException(th, "prepareClickUrl.attestation2");
        }
        return this.clickUrl;
    }
}
