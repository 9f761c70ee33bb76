/*
 * Holds the value, listener stack and waiter stack that ExperimentalFeatureFlags swaps.
 */
package unnamed;

public class ResolvableFuture {
  public volatile Object value;
  public volatile ListenerEntry listeners;
  public volatile Waiter waiters;
}
