/*
 * Holds a target width and height, both fixed at construction.
 */
package unnamed;

public class ResizeTarget {
  public final int width;
  public final int height;

  public ResizeTarget(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
