/*
 * Exercises the context-merging and caller-frame helpers of ReactFeatureFlagsBase using hand-built
 * keys, elements and frames. Each test builds small contexts from anonymous elements under NAME or
 * JOB and runs them through one helper. It then checks by identity which element ends up under
 * each key. The frame test links PlainFrame instances into a caller chain that ends at an
 * UndispatchedCoroutine, then checks the frame returned and the state written into it.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CoroutineContextTest {
  /**
   * Two distinct key instances, so elements under NAME and JOB can sit side by side in one merged
   * context.
   */
  private static final CoroutineContext.Key NAME = new CoroutineContext.Key();
  private static final CoroutineContext.Key JOB = new CoroutineContext.Key();

  /**
   * The anonymous subclass gives a fresh element on every call, so assertSame can tell which of
   * two same-keyed elements survived a merge.
   */
  private static CoroutineContext.Element element(CoroutineContext.Key key) {
    return new CoroutineContext.Element(key) {};
  }

  /**
   * Copyable element under JOB whose copyForChild always returns the same prebuilt child, so a
   * merge result can be checked by identity for the copy rather than the original.
   */
  private static final class ThreadLocalElement extends CopyableContextElement {
    final CoroutineContext.Element child = element(JOB);

    ThreadLocalElement() { super(JOB); }

    @Override
    public CoroutineContext.Element copyForChild() { return child; }
  }

  /**
   * A continuation that is also a stack frame, used to build caller chains of any length; a null
   * caller ends the chain.
   */
  private static final class PlainFrame implements Continuation, CoroutineStackFrame {
    private final CoroutineStackFrame caller;

    PlainFrame(CoroutineStackFrame caller) { this.caller = caller; }

    @Override
    public CoroutineStackFrame getCallerFrame() { return caller; }
  }

  @Test
  public void withDefaultDispatcherAddsDefaultOnlyWhenNoneIsPresent() {
    CoroutineContext name = element(NAME);
    CoroutineContext job = element(JOB);
    // With no interceptor in either input, the merged context gains Dispatchers.DEFAULT under
    // ContinuationInterceptor.KEY next to NAME and JOB.
    CoroutineContext merged = ReactFeatureFlagsBase.withDefaultDispatcher(() -> name, job);
    assertSame(name, merged.get(NAME));
    assertSame(job, merged.get(JOB));
    assertSame(Dispatchers.DEFAULT, merged.get(ContinuationInterceptor.KEY));

    CoroutineDispatcher own = new CoroutineDispatcher();
    // A dispatcher already present, whether from the supplier or the added context, is kept and
    // DEFAULT does not replace it.
    assertSame(own, ReactFeatureFlagsBase.withDefaultDispatcher(() -> name.plus(own), job).get(ContinuationInterceptor.KEY));
    assertSame(own, ReactFeatureFlagsBase.withDefaultDispatcher(() -> name, own).get(ContinuationInterceptor.KEY));
  }

  @Test
  public void mergeContextsLetsOverridingWinAndCopiesCopyables() {
    CoroutineContext.Element baseName = element(NAME);
    CoroutineContext.Element overridingName = element(NAME);
    // With the same key on both sides, the overriding element is the one read back.
    assertSame(overridingName, ReactFeatureFlagsBase.mergeContexts(baseName, overridingName, true).get(NAME));

    ThreadLocalElement copyable = new ThreadLocalElement();
    // The copyable element may sit on either side; in both orders JOB maps to its child copy, not
    // to the original.
    CoroutineContext merged = ReactFeatureFlagsBase.mergeContexts(copyable, overridingName, true);
    assertSame(copyable.child, merged.get(JOB));
    assertSame(overridingName, merged.get(NAME));
    assertSame(copyable.child, ReactFeatureFlagsBase.mergeContexts(baseName, copyable, true).get(JOB));
  }

  @Test
  public void updateCallerFrameFindsTheFirstUndispatchedCaller() {
    CoroutineContext marked = new UndispatchedMarker();
    Object partial = new Object();
    UndispatchedCoroutine undispatched = new UndispatchedCoroutine(null);
    PlainFrame chain = new PlainFrame(new PlainFrame(undispatched));

    // A continuation that is not a stack frame gives null, and so does a valid chain when the
    // context lacks the UndispatchedMarker.
    assertNull(ReactFeatureFlagsBase.updateCallerFrame(new Continuation() {}, marked, partial));
    assertNull(ReactFeatureFlagsBase.updateCallerFrame(chain, element(NAME), partial));
    // A failed search must leave the coroutine's saved fields unset.
    assertNull(undispatched.savedContext);
    // A DispatchedCoroutine ahead in the chain gives null even though an undispatched coroutine
    // lies past it.
    assertNull(ReactFeatureFlagsBase.updateCallerFrame(new PlainFrame(new DispatchedCoroutine(undispatched)), marked, partial));
    assertNull(undispatched.savedContext);

    // With the marker present, the walk passes two plain frames and returns the undispatched
    // coroutine, storing the context and the partial state in it.
    assertSame(undispatched, ReactFeatureFlagsBase.updateCallerFrame(chain, marked, partial));
    assertSame(marked, undispatched.savedContext);
    assertSame(partial, undispatched.savedState);
    // A chain ending in a null caller with no undispatched frame gives null.
    assertNull(ReactFeatureFlagsBase.updateCallerFrame(new PlainFrame(null), marked, partial));
  }
}
