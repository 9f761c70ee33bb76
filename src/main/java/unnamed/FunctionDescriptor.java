/*
 * Holds a function's owner, name and value parameters; ownerFqName is package-visible, so BuiltIns
 * and FqNames read it directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FunctionDescriptor {
  final String ownerFqName;
  private final String name;
  private final List valueParameters;
  /**
   * Starts empty and is returned live, so callers add overridden functions straight into it.
   */
  private final List<FunctionDescriptor> overriddenDescriptors = new ArrayList<>();

  public FunctionDescriptor(String ownerFqName, String name, List valueParameters) {
    this.ownerFqName = ownerFqName;
    this.name = name;
    this.valueParameters = valueParameters;
  }

  public String getName() { return name; }

  public List getValueParameters() { return valueParameters; }

  /** Filled by the caller. */
  public List<FunctionDescriptor> getOverriddenDescriptors() { return overriddenDescriptors; }
}
