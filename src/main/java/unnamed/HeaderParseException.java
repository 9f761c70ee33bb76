/*
 * Checked wrapper around the sfv library's ParseException, thrown by HeaderParser.parseDictionary.
 */
package unnamed;

public class HeaderParseException extends Exception {
  public HeaderParseException(Throwable cause) { super(cause); }
}
