/*
 * A value kept with a tag that says what it is for.
 */
package unnamed;

public final class TaggedHolder {
    public final int tag;
    public final Object value;

    public TaggedHolder(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
