/*
 * The one service implementation bundled with the app, listed by ProviderRegistry.
 */
package unnamed;

public final class RegisteredService {
}
