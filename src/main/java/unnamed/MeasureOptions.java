/*
 * Options for a Measurable's measurement.
 */
package unnamed;

public interface MeasureOptions {
}
