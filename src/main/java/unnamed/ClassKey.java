/*
 * Lets a Class key maps; two keys match only on the same Class object, and the hash is the Class's
 * own.
 */
package unnamed;

/** Equal when the class is. */
public final class ClassKey {
  private final Class<?> type;

  public ClassKey(Class<?> type) { this.type = type; }

  @Override
  public boolean equals(Object other) {
    return other instanceof ClassKey && ((ClassKey) other).type == type;
  }

  @Override
  public int hashCode() { return type.hashCode(); }
}
