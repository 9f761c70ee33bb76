/*
 * A static concurrent map from ClassKey to ClassInfo that ClassInfoFactory.create fills.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ClassInfoCache {
  private ClassInfoCache() {}

  public static final ConcurrentMap<ClassKey, ClassInfo> ENTRIES = new ConcurrentHashMap<>();
}
