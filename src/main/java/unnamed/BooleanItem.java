/*
 * Wraps the value of a structured-header boolean item, as HeaderParser builds it.
 */
package unnamed;

public class BooleanItem extends ValueItem {
  public BooleanItem(Object value) { super(value); }
}
