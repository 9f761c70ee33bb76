/*
 * Names the classifier a type is built from, along with its type parameters and BuiltIns;
 * TypeParameter makes one that points back at itself.
 */
package unnamed;

import java.util.List;

/** Compared by identity. */
public class TypeConstructor {
  private final ClassifierDescriptor declarationDescriptor;
  private final List<TypeParameter> parameters;
  private final BuiltIns builtIns;

  public TypeConstructor(ClassifierDescriptor declarationDescriptor, List<TypeParameter> parameters, BuiltIns builtIns) {
    this.declarationDescriptor = declarationDescriptor;
    // Stored as passed; TypeParameter passes an empty list.
    this.parameters = parameters;
    this.builtIns = builtIns;
  }

  public ClassifierDescriptor getDeclarationDescriptor() { return declarationDescriptor; }

  public List<TypeParameter> getParameters() { return parameters; }

  public BuiltIns getBuiltIns() { return builtIns; }
}
