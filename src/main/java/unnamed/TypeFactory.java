/*
 * Makes a FlexibleType from its lower and upper bounds, in that order.
 */
package unnamed;

public final class TypeFactory {
  private TypeFactory() {}

  public static FlexibleType flexibleType(SimpleType lower, SimpleType upper) {
    return new FlexibleType(lower, upper);
  }
}
