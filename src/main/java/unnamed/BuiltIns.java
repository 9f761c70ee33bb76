/*
 * Decides built-in status from the owner's qualified name alone: "kotlin.Enum" passes, while
 * "kotlinx.coroutines" does not, because of the dot.
 */
package unnamed;

/** The built-ins a type constructor belongs to. */
public class BuiltIns {
  /** True when the function's owner is in Kotlin's built-in packages. */
  public static boolean isBuiltIn(FunctionDescriptor function) {
    return function.ownerFqName.startsWith("kotlin.");
  }
}
