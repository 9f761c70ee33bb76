/*
 * Checks ExperimentalFeatureFlags in three roles: as a flags provider with fixed answers, as
 * compare-and-set operations on ResolvableFuture and Waiter fields, and as an async runner that
 * hands its result to a callback. One instance built with 14 serves every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ExperimentalFeatureFlagsTest {
  private final ExperimentalFeatureFlags flags = new ExperimentalFeatureFlags(14);

  @Test
  public void answersAsAProvider() {
    ReactNativeFeatureFlagsProvider provider = flags;
    assertTrue(provider.enableFlexboxAutoMinSizeInStrictMode());
    assertTrue(provider.preventShadowTreeCommitExhaustion());
    assertTrue(provider.useSharedAnimatedBackend());
    assertTrue(provider.enableBridgelessArchitecture());
    assertFalse(provider.enableFabricLogs());
    assertEquals(200.0, provider.preparedTextCacheSize(), 0.0);
  }

  @Test
  public void toStringDescribesOnlyKind14() {
    // Only an instance built with 14 overrides the text; one built with 3 falls back to the
    // class-name-at-hex-hash form.
    assertEquals("ExperimentalFeatureFlags", flags.toString());
    ExperimentalFeatureFlags other = new ExperimentalFeatureFlags(3);
    assertEquals(ExperimentalFeatureFlags.class.getName() + "@" + Integer.toHexString(other.hashCode()), other.toString());
  }

  @Test
  public void futureOperationsCompareAndSet() {
    ResolvableFuture future = new ResolvableFuture();
    Object done = new Object();
    // The swap succeeds only while the field holds the expected value: the second call expects
    // null but finds done, so it fails and done stays.
    assertTrue(flags.canReplace(future, null, done));
    assertFalse(flags.canReplace(future, null, new Object()));
    assertSame(done, future.value);

    Waiter waiter = new Waiter();
    // Same rule for the waiter list head: the first waiter is installed and a second attempt
    // expecting null is refused.
    assertTrue(flags.canMove(future, null, waiter));
    assertFalse(flags.canMove(future, null, new Waiter()));
    assertSame(waiter, future.waiters);

    ListenerEntry first = new ListenerEntry();
    // An entry is pushed only if its next pointer equals the current head; stale's next is null
    // while the head is first, so it is refused until next is set.
    assertTrue(flags.canApply(future, first));
    ListenerEntry stale = new ListenerEntry();
    assertFalse(flags.canApply(future, stale));
    stale.next = first;
    assertTrue(flags.canApply(future, stale));
    assertSame(stale, future.listeners);

    Waiter next = new Waiter();
    // These write the waiter's thread and next fields directly, with no expected value to compare
    // against.
    flags.onThreadBound(waiter, Thread.currentThread());
    flags.onCommitTransaction(waiter, next);
    assertSame(Thread.currentThread(), waiter.thread);
    assertSame(next, waiter.next);
  }

  @Test
  public void executeAsyncHandsTheResultToTheCompletion() throws Exception {
    CompletableFuture<Object> received = new CompletableFuture<>();
    // The call returns the PENDING marker instead of the value; the value reaches the callback,
    // which the test waits on for up to five seconds.
    assertSame(ReactFeatureFlagsBase.PENDING, flags.executeAsync(() -> "result", received::complete));
    assertEquals("result", received.get(5, TimeUnit.SECONDS));
  }
}
