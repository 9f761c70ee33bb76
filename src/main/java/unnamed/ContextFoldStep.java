/*
 * One step of CoroutineContext.fold, whose behavior is fixed by kind.
 */
package unnamed;

/**
 * Kind 2: (Boolean acc, element) -> acc or the element is copyable. Kinds 3 and 4: (context acc,
 * element) -> acc plus the element, a copyable one replaced by its copyForChild().
 */
public final class ContextFoldStep {
  private final int kind;

  public ContextFoldStep(int kind) { this.kind = kind; }

  public Object apply(Object acc, CoroutineContext.Element element) {
    boolean copyable = element instanceof CopyableContextElement;
    // Every kind other than 2 takes the context branch, so acc must then be a CoroutineContext.
    if (kind == 2) {
      // Folding from false therefore answers whether any element is copyable.
      return (Boolean) acc || copyable;
    }
    CoroutineContext.Element added = copyable ? ((CopyableContextElement) element).copyForChild() : element;
    return ((CoroutineContext) acc).plus(added);
  }
}
