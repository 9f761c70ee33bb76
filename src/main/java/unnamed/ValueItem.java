/*
 * Holds a parsed item's value; the subclasses only tag its kind.
 */
package unnamed;

/** A bare item. */
public class ValueItem extends HeaderValue {
  private final Object value;

  public ValueItem(Object value) { this.value = value; }

  public Object get() { return value; }
}
