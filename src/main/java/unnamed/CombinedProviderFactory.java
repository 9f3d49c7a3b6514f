/*
 * Supplies a new CombinedSettings on every get(), pairing application settings from one factory's
 * get() with server settings built by create() on the other. The second factory must also be a
 * SettingsSource, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Supplier;

public final class CombinedProviderFactory implements Supplier {

    private final SettingsSourceFactory applicationSettingsFactory;
    private final SettingsSourceFactory serverSettingsFactory;

    public CombinedProviderFactory(SettingsSourceFactory applicationSettingsFactory, SettingsSourceFactory serverSettingsFactory) {
        this.applicationSettingsFactory = applicationSettingsFactory;
        this.serverSettingsFactory = serverSettingsFactory;
    }

    @Override
    public final Object get() {
        return new CombinedSettings((ApplicationSettings) this.applicationSettingsFactory.get(), ((SettingsSource) this.serverSettingsFactory).create());
    }
}
