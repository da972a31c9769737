/*
 * The Kotlin class header read from a class's metadata annotation.
 */
package unnamed;

public final class ClassHeaderReader {
    public int[] version;
    public String multifileClassName;
    public String[] data;
    public String[] strings;
}
