/*
 * A request: its source, payload, fingerprint, info and tag class.
 */
package unnamed;

/**
 * Holds the five values given to its constructor, as given: nothing is checked or copied, so nulls
 * and shared objects pass straight through.
 */
public final class Request {
    public final BaseNode source;
    public final Object payload;
    public final BaseNode fingerprint;
    public final RequestInfo info;
    public final Class tagClass;

    public Request(BaseNode source, Object payload, BaseNode fingerprint, RequestInfo info, Class tagClass) {
        this.source = source;
        this.payload = payload;
        this.fingerprint = fingerprint;
        this.info = info;
        this.tagClass = tagClass;
    }
}
