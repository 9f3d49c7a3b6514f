/*
 * Untyped supplier. SettingsSource implements it, and the tests also pass lambdas.
 */
package unnamed;

public interface SettingsSourceFactory {
    Object get();
}
