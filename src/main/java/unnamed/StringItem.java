/*
 * Wraps a structured-header string item, as HeaderParser builds it.
 */
package unnamed;

public class StringItem extends ValueItem {
  public StringItem(Object value) { super(value); }
}
