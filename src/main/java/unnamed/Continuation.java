/*
 * Marker interface implemented by DispatchedCoroutine and UndispatchedCoroutine.
 */
package unnamed;

public interface Continuation {
}
