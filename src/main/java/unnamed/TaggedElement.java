/*
 * An ASN.1 element as far as tag checks see it: its tag class (0, 64, 128 or 192).
 */
package unnamed;

public class TaggedElement {
    public final int tagClass;

    public TaggedElement(int tagClass) {
        this.tagClass = tagClass;
    }
}
