/*
 * Links a coroutine frame to its caller's frame, which can form a chain.
 */
package unnamed;

public interface CoroutineStackFrame {
  CoroutineStackFrame getCallerFrame();
}
