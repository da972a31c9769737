/*
 * Gives the name under which a custom event is dispatched.
 */
package unnamed;

public interface CustomEventNameResolver {
    String resolveCustomEventName(String eventName);
}
