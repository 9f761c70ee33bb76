/*
 * Subclasses supply the constructor, arguments and annotations; unwrap gives the UnwrappedType
 * form, which an UnwrappedType answers with itself.
 */
package unnamed;

import java.util.List;

/** A type of the Kotlin type model: a constructor applied to arguments, with annotations. */
public abstract class KotlinType {
  public abstract TypeConstructor getConstructor();

  public abstract List<TypeArgument> getArguments();

  public abstract Annotations getAnnotations();

  /** In this model a type's attributes are its annotations. */
  public Annotations getAttributes() { return getAnnotations(); }

  public abstract UnwrappedType unwrap();
}
