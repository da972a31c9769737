/*
 * Holds a fixed collection of service providers, filled once at class load with a single bundled
 * RegisteredService.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry {
    public static final Collection PROVIDERS;

    static {
        // The service lookup is reduced to the single bundled implementation.
        Iterator iterator;
        // Any failure while creating the service is rethrown as ServiceConfigurationError, which
        // makes the class fail to initialize.
        try {
            iterator = Arrays.asList(new RegisteredService[]{new RegisteredService()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        PROVIDERS = (Collection) Sequences.toList(Sequences.asSequence(iterator));
    }
}
