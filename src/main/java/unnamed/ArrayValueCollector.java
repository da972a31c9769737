/*
 * Collects the strings of an array argument into the class header being read: kind 0 into its
 * data, kind 1 into its strings.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayValueCollector implements ArrayArgVisitor {
    private final WrapperAdapter adapter;
    private final int kind;
    private final ArrayList<String> values = new ArrayList<>();

    public ArrayValueCollector(WrapperAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void visit(Object value) {
        if (value instanceof String) {
            values.add((String) value);
        }
    }

    @Override
    public void visitEnd() {
        ClassHeaderReader reader = (ClassHeaderReader) adapter.target;
        String[] array = values.toArray(new String[0]);
        if (kind == 0) {
            reader.data = array;
        } else {
            reader.strings = array;
        }
    }
}
