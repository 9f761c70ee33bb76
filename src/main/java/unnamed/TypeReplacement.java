/*
 * Rebuilds a SimpleType with new arguments over the same constructor.
 */
package unnamed;

import java.util.List;

public final class TypeReplacement {
  private TypeReplacement() {}

  /** Bit 2 of defaults means annotations were not given: the type keeps its own. */
  public static SimpleType replaceArguments(SimpleType type, List arguments, Annotations annotations, int defaults) {
    // With defaults 2 the type keeps its annotations; with 0 the annotations argument is used,
    // even if it is null.
    Annotations kept = (defaults & 2) != 0 ? type.getAnnotations() : annotations;
    return new SimpleType(type.getConstructor(), arguments, kept);
  }
}
