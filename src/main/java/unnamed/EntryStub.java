/*
 * An Entry with its tag and the entries it wraps (none for the innermost one).
 */
package unnamed;

import java.util.Map;

public final class EntryStub implements Entry {
    public final int tag;
    public final Map<Class<?>, Entry> inner;

    public EntryStub(int tag) {
        this(tag, null);
    }

    public EntryStub(int tag, Map<Class<?>, Entry> inner) {
        this.tag = tag;
        this.inner = inner;
    }
}
