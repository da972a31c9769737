/*
 * Reads a class's `kotlin.Metadata` annotation into its Kotlin class info.
 */
package unnamed;

import kotlin.Metadata;

public final class KotlinClassInfoFactory {
    private KotlinClassInfoFactory() {
    }

    // Null for a class without Kotlin metadata.
    public static KotlinClassInfo create(Class<?> cls) {
        Metadata metadata = cls.getAnnotation(Metadata.class);
        if (metadata == null) {
            return null;
        }
        ClassHeaderReader reader = new ClassHeaderReader();
        WrapperAdapter visitor = new WrapperAdapter(reader);
        visitor.visit(new SymbolName("version"), metadata.mv());
        // An empty multifile class name in the metadata is passed on as null, so the reader gets
        // no name instead of an empty one.
        visitor.visit(new SymbolName("multifileClassName"), metadata.xs().isEmpty() ? null : metadata.xs());
        // The data and strings arrays are visited in this order after the scalar values, each
        // through its own array visitor.
        visitArray(visitor, "data", metadata.d1());
        visitArray(visitor, "strings", metadata.d2());
        return new KotlinClassInfo(cls, reader);
    }

    private static void visitArray(WrapperAdapter visitor, String name, String[] values) {
        ArrayArgVisitor array = visitor.visitArray(new SymbolName(name));
        // Values are visited in array order, and visitEnd closes the array only after the last
        // one.
        for (String value : values) {
            array.visit(value);
        }
        array.visitEnd();
    }
}
