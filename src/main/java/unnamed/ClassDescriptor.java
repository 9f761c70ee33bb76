/*
 * Pairs a class's kind with its declared type parameters and exposes them as a
 * ClassifierWithTypeParameters.
 */
package unnamed;

import java.util.List;

public class ClassDescriptor implements ClassifierWithTypeParameters {
  private final ClassKind kind;
  private final List<TypeParameter> declaredTypeParameters;

  public ClassDescriptor(ClassKind kind, List<TypeParameter> declaredTypeParameters) {
    this.kind = kind;
    // Stored as passed, not copied, so later changes to the caller's list show through
    // getDeclaredTypeParameters.
    this.declaredTypeParameters = declaredTypeParameters;
  }

  public ClassKind getKind() { return kind; }

  @Override
  public List<TypeParameter> getDeclaredTypeParameters() { return declaredTypeParameters; }
}
