/*
 * Holds a caller frame fixed at construction and returns it from getCallerFrame; it keeps no other
 * state.
 */
package unnamed;

public class DispatchedCoroutine implements Continuation, CoroutineStackFrame {
  private final CoroutineStackFrame callerFrame;

  public DispatchedCoroutine(CoroutineStackFrame callerFrame) { this.callerFrame = callerFrame; }

  @Override
  public CoroutineStackFrame getCallerFrame() { return callerFrame; }
}
