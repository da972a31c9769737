/*
 * Resolves a request to a result, or to null when it has none.
 */
package unnamed;

public interface Resolver {
    ResolveResult resolve(ResolveRequest request);
}
