/*
 * Marker for what a TypeConstructor can name, such as ClassDescriptor or TypeParameter.
 */
package unnamed;

public interface ClassifierDescriptor {
}
