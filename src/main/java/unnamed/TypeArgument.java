/*
 * A type argument: a star projection or a concrete type, read through getType.
 */
package unnamed;

public interface TypeArgument {
  boolean isStarProjection();

  KotlinType getType();
}
