/*
 * An unchecked exception whose message is the one given.
 */
package unnamed;

public class PropertyAccessException extends RuntimeException {
  public PropertyAccessException(String message, int kind) {
    super(message);
  }
}
