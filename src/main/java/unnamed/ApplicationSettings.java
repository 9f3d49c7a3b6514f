/*
 * Holds no state. CombinedSettings pairs one instance with the shared DefaultSettings.
 */
package unnamed;

public final class ApplicationSettings {
}
