/*
 * Checks that the static PROVIDERS collection holds exactly one entry and that this entry is a
 * RegisteredService.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProviderRegistryTest {
    @Test
    public void providersHoldTheOneBundledService() {
        assertEquals(1, ProviderRegistry.PROVIDERS.size());
        assertTrue(ProviderRegistry.PROVIDERS.iterator().next() instanceof RegisteredService);
    }
}
