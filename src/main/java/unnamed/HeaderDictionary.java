/*
 * The parsed dictionary, mapping each key to a HeaderValue, as HeaderParser fills it.
 */
package unnamed;

import java.util.Map;

public class HeaderDictionary {
  /** In header order. */
  public final Map<String, HeaderValue> members;

  public HeaderDictionary(Map<String, HeaderValue> members) { this.members = members; }
}
