/*
 * Thin wrappers over String methods.
 */
package unnamed;

public final class StringOps {
  private StringOps() {}

  public static String replace(String s, String oldValue, String newValue) {
    return s.replace(oldValue, newValue);
  }

  public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
    // regionMatches gives false, not an exception, when prefix is longer than s; with ignoreCase
    // true, "ABc" starts with "ab".
    return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
  }
}
