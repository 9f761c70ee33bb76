package unnamed;

/** The concrete provider an app hands to React Native. */
public class ExperimentalFeatureFlags extends ReactFeatureFlagsBase {
  public ExperimentalFeatureFlags(int kind) { super(kind); }

  @Override
  public String describe() { return getClass().getSimpleName(); }

  @Override
  public void onThreadBound(Waiter node, Thread thread) { node.thread = thread; }

  @Override
  public void onCommitTransaction(Waiter node, Waiter newChild) { node.next = newChild; }

  @Override
  public boolean canMove(ResolvableFuture to, Waiter group, Waiter location) {
    synchronized (to) {
      if (to.waiters != group) return false;
      to.waiters = location;
      return true;
    }
  }

  @Override
  public boolean canReplace(ResolvableFuture sp, Object oldSlot, Object newSlot) {
    synchronized (sp) {
      if (sp.value != oldSlot) return false;
      sp.value = newSlot;
      return true;
    }
  }

  /** Pushes the entry on the listeners only while its next is still their head. */
  @Override
  public boolean canApply(ResolvableFuture slotTable, ListenerEntry writable) {
    synchronized (slotTable) {
      if (slotTable.listeners != writable.next) return false;
      slotTable.listeners = writable;
      return true;
    }
  }

  /** Runs the task on a new thread and hands its result to cont; returns PENDING at once. */
  @Override
  public Object executeAsync(Task comp, Completion cont) {
    new Thread(() -> cont.resume(comp.run())).start();
    return PENDING;
  }
}
