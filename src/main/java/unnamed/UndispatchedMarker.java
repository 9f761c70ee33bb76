/*
 * A context element under its own KEY, so a context holds at most one.
 */
package unnamed;

public final class UndispatchedMarker extends CoroutineContext.Element {
  public static final CoroutineContext.Key KEY = new CoroutineContext.Key();

  public UndispatchedMarker() { super(KEY); }
}
