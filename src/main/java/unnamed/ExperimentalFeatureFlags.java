/*
 * Carries out the waiter, value and listener swaps as compare-and-set steps, each done while
 * holding the future's monitor, and runs async tasks on new threads.
 */
package unnamed;

/** The concrete provider an app hands to React Native. */
public class ExperimentalFeatureFlags extends ReactFeatureFlagsBase {
  public ExperimentalFeatureFlags(int kind) { super(kind); }

  @Override
  public String describe() { return getClass().getSimpleName(); }

  @Override
  public void onThreadBound(Waiter node, Thread thread) { node.thread = thread; }

  @Override
  public void onCommitTransaction(Waiter node, Waiter next) { node.next = next; }

  @Override
  public boolean canMove(ResolvableFuture future, Waiter expect, Waiter update) {
    // Compares by reference; holding the future's lock makes the test and the write one step for
    // every thread that also locks it.
    synchronized (future) {
      if (future.waiters != expect) return false;
      future.waiters = update;
      return true;
    }
  }

  @Override
  public boolean canReplace(ResolvableFuture future, Object expect, Object update) {
    synchronized (future) {
      if (future.value != expect) return false;
      future.value = update;
      return true;
    }
  }

  /** Pushes the entry on the listeners only while its next is still their head. */
  @Override
  public boolean canApply(ResolvableFuture future, ListenerEntry entry) {
    synchronized (future) {
      // The caller must point entry.next at the head it read; false means the head changed first.
      if (future.listeners != entry.next) return false;
      future.listeners = entry;
      return true;
    }
  }

  /** Runs the task on a new thread, its result going to the completion; returns PENDING at once. */
  @Override
  public Object executeAsync(Task task, Completion completion) {
    // If task.run throws, that thread ends and completion.resume is never called.
    new Thread(() -> completion.resume(task.run())).start();
    return PENDING;
  }
}
