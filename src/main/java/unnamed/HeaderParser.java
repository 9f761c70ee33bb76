/*
 * parseDictionary converts each library member into this package's HeaderValue types, keeps member
 * order, and turns the library's parse failure into a checked HeaderParseException.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenbytes.http.sfv.Item;
import org.greenbytes.http.sfv.ListElement;
import org.greenbytes.http.sfv.ParseException;
import org.greenbytes.http.sfv.Parser;

/** Parses a structured-header dictionary through org.greenbytes.http.sfv. */
public class HeaderParser {
  private final String data;

  public HeaderParser(String data) { this.data = data; }

  public HeaderDictionary parseDictionary() throws HeaderParseException {
    // LinkedHashMap keeps the header order that HeaderDictionary.members promises.
    Map<String, HeaderValue> members = new LinkedHashMap<>();
    try {
      for (Map.Entry<String, ListElement<?>> member : new Parser(data).parseDictionary().get().entrySet()) {
        members.put(member.getKey(), toHeaderValue(member.getValue()));
      }
    } catch (ParseException e) {
      // The whole parse fails at once, and members already converted are dropped.
      throw new HeaderParseException(e);
    }
    return new HeaderDictionary(members);
  }

  // Tokens and byte sequences stay plain ValueItems, inner lists plain HeaderValues
  private static HeaderValue toHeaderValue(ListElement<?> element) {
    Object value = element.get();
    // The specific item checks must precede the general Item check, or every string, boolean and
    // number would become a bare ValueItem.
    if (element instanceof org.greenbytes.http.sfv.StringItem) return new StringItem(value);
    if (element instanceof org.greenbytes.http.sfv.BooleanItem) return new BooleanItem(value);
    if (element instanceof org.greenbytes.http.sfv.NumberItem) return new NumberItem(value);
    if (element instanceof Item) return new ValueItem(value);
    return new HeaderValue();
  }
}
