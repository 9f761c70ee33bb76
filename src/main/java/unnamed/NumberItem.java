/*
 * Wraps a structured-header number item, as HeaderParser builds it.
 */
package unnamed;

/** Integers are Longs, decimals BigDecimals. */
public class NumberItem extends ValueItem {
  public NumberItem(Object value) { super(value); }
}
