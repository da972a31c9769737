/*
 * A three-state boolean whose number for each constant is stored explicitly (TRUE 0, FALSE 1, NULL
 * 2) and returned by getNumber, rather than read from the ordinal.
 */
package unnamed;

public enum NullableBoolean implements NumberedEnum {

  TRUE(0),
  FALSE(1),
  NULL(2);

  public final int value;

  NullableBoolean(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return this.value;
  }
}
