/*
 * Joins owner and name with a dot: "kotlin.Enum" and "name" give "kotlin.Enum.name".
 */
package unnamed;

public final class FqNames {
  private FqNames() {}

  public static String fqNameOf(FunctionDescriptor function) {
    return function.ownerFqName + "." + function.getName();
  }
}
