/*
 * Throws IllegalArgumentException with the given message, so a call never returns normally.
 */
package unnamed;

public final class ArgumentErrors {
  private ArgumentErrors() {}

  public static void illegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }
}
