/*
 * ContextFoldStep swaps each such element for the result of copyForChild when it builds a context.
 */
package unnamed;

/** An element that a child coroutine gets a copy of. */
public abstract class CopyableContextElement extends CoroutineContext.Element {
  protected CopyableContextElement(CoroutineContext.Key key) { super(key); }

  public abstract CoroutineContext.Element copyForChild();
}
