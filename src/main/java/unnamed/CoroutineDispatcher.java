/*
 * Stored under ContinuationInterceptor.KEY, so plus lets one dispatcher replace another.
 */
package unnamed;

public class CoroutineDispatcher extends CoroutineContext.Element implements ContinuationInterceptor {
  public CoroutineDispatcher() { super(KEY); }
}
