/*
 * The name of an annotation argument or other declaration.
 */
package unnamed;

public final class SymbolName {
    private final String name;

    public SymbolName(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }
}
