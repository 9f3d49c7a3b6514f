/*
 * Plain JUnit tests that need no Android runtime. They cover the default backoff policy's text and
 * equality, and how CombinedProviderFactory builds CombinedSettings from its two factories.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;

import org.junit.Test;

public class PlainJobsTest {

    @Test
    public void defaultBackoffPolicy() throws Exception {
        assertEquals("policy=0 initial_backoff=30 maximum_backoff=3600", BackoffPolicy.DEFAULT.toString());
        // Reflection reaches the non-public three-int constructor to build an equal copy and a
        // policy that differs only in its first value.
        Constructor<BackoffPolicy> constructor = BackoffPolicy.class.getDeclaredConstructor(int.class, int.class, int.class);
        constructor.setAccessible(true);
        BackoffPolicy copy = constructor.newInstance(0, 30, 3600);
        // Equal fields give equals true and the same hashCode. A different first value, or an
        // object that is not a policy, compares unequal.
        assertTrue(BackoffPolicy.DEFAULT.equals(copy));
        assertEquals(BackoffPolicy.DEFAULT.hashCode(), copy.hashCode());
        assertFalse(BackoffPolicy.DEFAULT.equals(constructor.newInstance(1, 30, 3600)));
        assertFalse(BackoffPolicy.DEFAULT.equals(BackoffPolicy.DEFAULT.toString()));
    }

    @Test
    public void combinedSettingsHoldTheApplicationValueAndTheSharedDefaults() {
        ApplicationSettings applicationSettings = new ApplicationSettings();
        CombinedProviderFactory factory = new CombinedProviderFactory(() -> applicationSettings, new SettingsSource());

        // Each get builds a new CombinedSettings, yet both carry the same application value and
        // the one shared DefaultSettings.
        CombinedSettings first = (CombinedSettings) factory.get();
        CombinedSettings second = (CombinedSettings) factory.get();

        assertNotSame(first, second);
        assertSame(applicationSettings, first.applicationSettings);
        assertSame(DefaultInstanceHolder.getInstance(), first.defaultSettings);
        assertSame(DefaultInstanceHolder.getInstance(), second.defaultSettings);
    }

    @Test
    public void secondFactoryMustBeASettingsSource() {
        SettingsSourceFactory applicationFactory = ApplicationSettings::new;
        // A plain factory in the second place makes get throw ClassCastException, so the second
        // factory must be a SettingsSource.
        CombinedProviderFactory factory = new CombinedProviderFactory(applicationFactory, applicationFactory);

        assertThrows(ClassCastException.class, factory::get);
    }
}
