/*
 * A node of the waiter stack, holding its thread and the next node.
 */
package unnamed;

public class Waiter {
  public volatile Thread thread;
  public volatile Waiter next;
}
