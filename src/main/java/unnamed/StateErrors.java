/*
 * Throws IllegalStateException with the given message, so a call never returns normally.
 */
package unnamed;

public final class StateErrors {
  private StateErrors() {}

  public static void illegalState(String message) {
    throw new IllegalStateException(message);
  }
}
