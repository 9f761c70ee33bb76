/*
 * Static helpers on raw lists and iterables: indexed iteration, bounds-checked lookup, membership
 * and first element.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionOps {
  private CollectionOps() {}

  public static IndexingIterable withIndex(Iterable iterable) {
    return new IndexingIterable(iterable);
  }

  public static Object getOrNull(int index, List list) {
    // A negative index or one at size or beyond gives null instead of throwing.
    return index >= 0 && index < list.size() ? list.get(index) : null;
  }

  public static boolean contains(Iterable iterable, Object element) {
    for (Object candidate : iterable) {
      if (ReactFeatureFlagsBase.nullSafeEquals(candidate, element)) return true;
    }
    return false;
  }

  public static Object first(List list) {
    // An empty list throws NoSuchElementException, not IndexOutOfBoundsException.
    if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
    return list.get(0);
  }
}
