/*
 * A singleton list of size zero whose get always throws; AbstractList makes every add or set throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** An immutable empty list. */
public final class EmptyList extends AbstractList<Object> implements RandomAccess {
  public static final EmptyList INSTANCE = new EmptyList();

  /**
   * Private, so INSTANCE is the only instance.
   */
  private EmptyList() {}

  @Override
  public Object get(int index) { throw new IndexOutOfBoundsException("Index " + index + " in an empty list"); }

  @Override
  public int size() { return 0; }
}
