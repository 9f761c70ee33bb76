/*
 * A node of the listener stack headed by ResolvableFuture.listeners, linked through next.
 */
package unnamed;

public class ListenerEntry {
  public ListenerEntry next;
}
