/*
 * Stand-in for the module framework's record-field annotation: marks a property read from a record.
 */
package expo.modules.kotlin.records;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Field {
}
