/*
 * The kinds a ClassDescriptor reports through getKind.
 */
package unnamed;

public enum ClassKind {
  CLASS,
  INTERFACE,
  ANNOTATION_CLASS
}
