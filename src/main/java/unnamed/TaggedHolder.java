/*
 * A value kept for the code that unwraps it.
 */
package unnamed;

public final class TaggedHolder {
    public final Object value;

    // The tag names what the value is for and changes nothing.
    public TaggedHolder(int tag, Object value) {
        this.value = value;
    }
}
