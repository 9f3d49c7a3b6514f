package unnamed;

/**
 * Source of the default settings. Every call answers the one shared instance.
 */
public class SettingsSource implements SettingsSourceFactory {

    public DefaultSettings create() {
        return DefaultInstanceHolder.getInstance();
    }

    /**
     * Untyped entry point for the factory; answers the same shared instance as create.
     */
    @Override
    public Object get() {
        return create();
    }
}
