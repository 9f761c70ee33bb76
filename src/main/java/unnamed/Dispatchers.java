/*
 * Holds one shared default CoroutineDispatcher, created when the class loads.
 */
package unnamed;

public final class Dispatchers {
  private Dispatchers() {}

  public static final CoroutineDispatcher DEFAULT = new CoroutineDispatcher();
}
