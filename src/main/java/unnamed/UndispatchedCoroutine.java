/*
 * A frame linked to its caller that also keeps one saved context and state pair, which
 * saveThreadContext overwrites on each call.
 */
package unnamed;

public class UndispatchedCoroutine implements Continuation, CoroutineStackFrame {
  private final CoroutineStackFrame callerFrame;
  public CoroutineContext savedContext;
  public Object savedState;

  public UndispatchedCoroutine(CoroutineStackFrame callerFrame) { this.callerFrame = callerFrame; }

  @Override
  public CoroutineStackFrame getCallerFrame() { return callerFrame; }

  public void saveThreadContext(CoroutineContext context, Object state) {
    savedContext = context;
    savedState = state;
  }
}
