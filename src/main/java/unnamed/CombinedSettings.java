/*
 * Pairs application and default settings in final public fields, stored as given with no null
 * checks.
 */
package unnamed;

public final class CombinedSettings {
    public final ApplicationSettings applicationSettings;
    public final DefaultSettings defaultSettings;

    public CombinedSettings(ApplicationSettings applicationSettings, DefaultSettings defaultSettings) {
        this.applicationSettings = applicationSettings;
        this.defaultSettings = defaultSettings;
    }
}
