/*
 * Joins strings in order; concatInt puts the prefix first, so (3, "n") gives "n3".
 */
package unnamed;

public final class StringConcat {
  private StringConcat() {}

  public static String concat(String a, String b, String c) {
    return a + b + c;
  }

  public static String concatInt(int n, String prefix) {
    return prefix + n;
  }
}
