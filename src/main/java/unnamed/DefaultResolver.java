/*
 * The resolver used when no other one answers: it gives the request's default value.
 */
package unnamed;

public final class DefaultResolver implements Resolver {
    public static final DefaultResolver INSTANCE = new DefaultResolver();

    @Override
    public ResolveResult resolve(ResolveRequest request) {
        return new ResolveResult(request.defaultValue);
    }
}
