/*
 * Throws IllegalStateException("No branch matched") whenever it is called.
 */
package unnamed;

public final class Unreachable {
  private Unreachable() {}

  public static void noWhenBranchMatched() {
    throw new IllegalStateException("No branch matched");
  }
}
