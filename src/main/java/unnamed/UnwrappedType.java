/*
 * A KotlinType already unwrapped: unwrap returns itself, and subclasses rebuild themselves with
 * new annotations.
 */
package unnamed;

public abstract class UnwrappedType extends KotlinType {
  /** A new type of the same shape carrying the given annotations. */
  public abstract UnwrappedType replaceAttributes(Annotations attributes);

  @Override
  public UnwrappedType unwrap() { return this; }
}
