/*
 * An input that a Measurable measures.
 */
package unnamed;

public interface MeasureInput {
}
