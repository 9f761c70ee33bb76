/*
 * A constructor, argument list and annotations, all fixed at construction; it is the concrete type
 * that FlexibleType bounds are made of.
 */
package unnamed;

import java.util.List;

public class SimpleType extends UnwrappedType {
  private final TypeConstructor constructor;
  private final List<TypeArgument> arguments;
  private final Annotations annotations;

  public SimpleType(TypeConstructor constructor, List<TypeArgument> arguments, Annotations annotations) {
    this.constructor = constructor;
    this.arguments = arguments;
    this.annotations = annotations;
  }

  @Override
  public TypeConstructor getConstructor() { return constructor; }

  @Override
  public List<TypeArgument> getArguments() { return arguments; }

  @Override
  public Annotations getAnnotations() { return annotations; }

  @Override
  public SimpleType replaceAttributes(Annotations attributes) {
    // Shares the constructor and argument list in a new SimpleType, so the original keeps its
    // annotations.
    return new SimpleType(constructor, arguments, attributes);
  }
}
