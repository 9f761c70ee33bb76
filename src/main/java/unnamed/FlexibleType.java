/*
 * Every query is answered by lowerBound, so upperBound is only stored and carried through
 * replaceAttributes.
 */
package unnamed;

import java.util.List;

/** A type known only between two bounds; it reads as its lower bound. */
public class FlexibleType extends UnwrappedType {
  public final SimpleType lowerBound;
  public final SimpleType upperBound;

  public FlexibleType(SimpleType lowerBound, SimpleType upperBound) {
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
  }

  @Override
  public TypeConstructor getConstructor() { return lowerBound.getConstructor(); }

  @Override
  public List<TypeArgument> getArguments() { return lowerBound.getArguments(); }

  @Override
  public Annotations getAnnotations() { return lowerBound.getAnnotations(); }

  @Override
  public FlexibleType replaceAttributes(Annotations attributes) {
    // Both bounds get the same attributes, which keeps them in step; the result is a new
    // FlexibleType.
    return new FlexibleType(lowerBound.replaceAttributes(attributes), upperBound.replaceAttributes(attributes));
  }
}
