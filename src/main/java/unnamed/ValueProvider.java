/*
 * Supplies one Object on each invoke call.
 */
package unnamed;

public interface ValueProvider {
  Object invoke();
}
