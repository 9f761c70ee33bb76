/*
 * Holds the context KEY under which CoroutineDispatcher elements are stored.
 */
package unnamed;

public interface ContinuationInterceptor {
  CoroutineContext.Key KEY = new CoroutineContext.Key();
}
