/*
 * The single context without elements; plus with it on either side yields the other side's
 * elements.
 */
package unnamed;

import java.util.Collections;

public final class EmptyCoroutineContext extends CoroutineContext {
  public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

  private EmptyCoroutineContext() { super(Collections.emptyList()); }
}
