/*
 * A type argument in one of two forms: a star projection, which holds its parameter and derives
 * its type, or a given type with a given variance.
 */
package unnamed;

public class TypeProjection implements TypeArgument {
  public final Variance variance;
  private final KotlinType type;
  // Set only on a star projection
  private final TypeParameter starParameter;

  /** The star projection of the parameter; its type is the parameter's first upper bound. */
  public TypeProjection(TypeParameter parameter) {
    this.variance = Variance.OUT_VARIANCE;
    this.type = null;
    this.starParameter = parameter;
  }

  public TypeProjection(KotlinType type, Variance variance) {
    this.variance = variance;
    this.type = type;
    this.starParameter = null;
  }

  @Override
  public boolean isStarProjection() { return starParameter != null; }

  @Override
  public KotlinType getType() {
    // A star projection whose parameter has no upper bounds yet throws NoSuchElementException
    // through CollectionOps.first.
    return starParameter != null ? (KotlinType) CollectionOps.first(starParameter.getUpperBounds()) : type;
  }
}
