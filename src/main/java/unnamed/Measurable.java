/*
 * Contract for an object that computes an int measurement from two inputs and options and reports
 * a count.
 */
package unnamed;

public interface Measurable {
  int measure(MeasureInput localRepeater, MeasureInput measureResult, MeasureOptions options);

  int getCount();

}
