/*
 * A unit of work whose result executeAsync passes to a Completion.
 */
package unnamed;

public interface Task {
  Object run();
}
