/*
 * A classifier that lists its own declared type parameters, as ClassDescriptor does.
 */
package unnamed;

import java.util.List;

public interface ClassifierWithTypeParameters extends ClassifierDescriptor {
  List<TypeParameter> getDeclaredTypeParameters();
}
