/*
 * A plain Iterable has no known size, so sizeOrDefault falls back to the fixed 10.
 */
package unnamed;

import java.util.Collection;

public final class IterableOps {
  private IterableOps() {}

  /** The size of a Collection; 10 for any other Iterable. */
  public static int sizeOrDefault(Iterable iterable) {
    return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
  }
}
