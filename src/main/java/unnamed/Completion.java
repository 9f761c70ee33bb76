/*
 * Receives a task's result; ExperimentalFeatureFlags.executeAsync calls resume on its worker
 * thread.
 */
package unnamed;

public interface Completion {
  void resume(Object result);
}
