/*
 * NAMES is filled once, when the class loads, by cutting each FQ_NAMES entry at its last dot.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The built-in properties whose JVM accessors have other names. */
public final class SpecialBuiltinNames {
  private SpecialBuiltinNames() {}

  public static final List<String> FQ_NAMES = Arrays.asList(
      "kotlin.Enum.name",
      "kotlin.Enum.ordinal",
      "kotlin.collections.Collection.size",
      "kotlin.collections.Map.size",
      "kotlin.CharSequence.length",
      "kotlin.collections.Map.keys",
      "kotlin.collections.Map.values",
      "kotlin.collections.Map.entries");

  /** The short names of FQ_NAMES. */
  public static final Set<String> NAMES = new HashSet<>();

  static {
    for (String fqName : FQ_NAMES) {
      // Duplicates collapse: Collection.size and Map.size both add "size", so the eight names give
      // seven entries.
      NAMES.add(fqName.substring(fqName.lastIndexOf('.') + 1));
    }
  }
}
