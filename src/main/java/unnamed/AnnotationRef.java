/*
 * Names an annotation that a described class or property carries.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationRef {
    public final Class<? extends Annotation> type;

    public AnnotationRef(Class<? extends Annotation> type) {
        this.type = type;
    }
}
