/*
 * Helpers for type attributes, which in this model are plain Annotations.
 */
package unnamed;

public final class TypeAttributeUtils {
  private TypeAttributeUtils() {}

  /** Attributes are only annotations here, so the new annotations replace them whole. */
  public static Annotations replaceAnnotations(Annotations attributes, Annotations newAnnotations) {
    return newAnnotations;
  }
}
