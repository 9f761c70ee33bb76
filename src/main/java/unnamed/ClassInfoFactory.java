/*
 * Builds ClassInfo records through the shared ClassInfoCache.
 */
package unnamed;

public final class ClassInfoFactory {
  private ClassInfoFactory() {}

  /** Builds the ClassInfo and caches it; one built meanwhile by another thread wins. */
  public static ClassInfo create(ClassKey key) {
    ClassInfo info = new ClassInfo(key);
    // putIfAbsent keeps the first insert, so all callers for one key share one instance.
    ClassInfo prior = ClassInfoCache.ENTRIES.putIfAbsent(key, info);
    return prior != null ? prior : info;
  }
}
