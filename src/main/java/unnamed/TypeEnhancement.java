/*
 * A pass-through hook for carrying enhancement from one type to another.
 */
package unnamed;

public final class TypeEnhancement {
  private TypeEnhancement() {}

  /**
   * Returns type as it is: no type of this model carries an enhancement, so origin has none to
   * carry over.
   */
  public static UnwrappedType inheritEnhancement(UnwrappedType type, KotlinType origin) {
    return type;
  }
}
