/*
 * Visits the arguments of an annotation, one call per argument.
 */
package unnamed;

public interface AnnotationArgVisitor {
    void visit(SymbolName name, Object value);

    void visitEnum(SymbolName name, ClassRef enumClass, SymbolName entryName);

    void visitClassLiteral(SymbolName name, ClassLiteral literal);

    AnnotationArgVisitor visitAnnotation(ClassRef classRef, SymbolName name);

    ArrayArgVisitor visitArray(SymbolName name);
}
