/*
 * A per-class record keyed by ClassKey, as ClassInfoFactory caches it.
 */
package unnamed;

public class ClassInfo {
  public final ClassKey key;

  public ClassInfo(ClassKey key) { this.key = key; }
}
