/*
 * A request together with the resolver configured for it (null for none).
 */
package unnamed;

public final class ResolverHolder {
    public final Resolver resolver;
    public final ResolveRequest request;

    public ResolverHolder(Resolver resolver, ResolveRequest request) {
        this.resolver = resolver;
        this.request = request;
    }
}
