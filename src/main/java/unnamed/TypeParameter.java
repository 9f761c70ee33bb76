/*
 * A type parameter with a variance, upper bounds the caller fills, and a default type built once
 * in the constructor over a new TypeConstructor whose descriptor is this parameter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TypeParameter implements ClassifierDescriptor {
  private final Variance variance;
  /**
   * Empty until the caller adds bounds; a star projection on this parameter reads the first bound
   * and fails while none is set.
   */
  private final List<KotlinType> upperBounds = new ArrayList<>();
  private final SimpleType defaultType;

  public TypeParameter(Variance variance, BuiltIns builtIns) {
    this.variance = variance;
    this.defaultType = new SimpleType(
        new TypeConstructor(this, Collections.emptyList(), builtIns), Collections.emptyList(), Annotations.EMPTY);
  }

  public Variance getVariance() { return variance; }

  /** Filled by the caller; a bound may name this parameter itself. */
  public List<KotlinType> getUpperBounds() { return upperBounds; }

  /** The type that names this parameter, over its own constructor; the same instance each call. */
  public SimpleType getDefaultType() { return defaultType; }
}
