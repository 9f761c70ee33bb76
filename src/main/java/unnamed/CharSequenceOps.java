/*
 * Static text helpers over CharSequence: a char search, contains built on it, a split on several
 * delimiters and single prefix removal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CharSequenceOps {
  private CharSequenceOps() {}

  /** defaults marks the parameters left out; ignoreCase, the only one, is then false. */
  public static int indexOf(CharSequence s, char c, int from, int defaults) {
    // Searches the String copy, so a negative from acts as 0 and a from at or past the end gives
    // -1.
    return s.toString().indexOf(c, from);
  }

  public static boolean contains(CharSequence s, char c) {
    return indexOf(s, c, 0, 4) >= 0;
  }

  /** Empty parts are kept: "a//b/" gives a, "", b, "". */
  public static List<String> split(CharSequence s, char[] delimiters) {
    List<String> parts = new ArrayList<>();
    int start = 0;
    for (int i = 0; i < s.length(); i++) {
      for (char delimiter : delimiters) {
        if (s.charAt(i) == delimiter) {
          parts.add(s.subSequence(start, i).toString());
          start = i + 1;
          break;
        }
      }
    }
    // The tail after the last delimiter is always added, so empty input gives [""] and text
    // without delimiters comes back whole.
    parts.add(s.subSequence(start, s.length()).toString());
    return parts;
  }

  public static String removePrefix(String s, String prefix) {
    return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
  }
}
