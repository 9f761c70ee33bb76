/*
 * Tests the type-model helpers on ReactFeatureFlagsBase against a small hand-built type system of
 * type parameters with variance and mutable upper bounds, constructors backed by a class
 * descriptor, simple and flexible types, projections and function descriptors. The private
 * builders share one BuiltIns, so the scope test can check it by identity. The tests cover bound
 * searches that must handle self-reference, visited sets and stars. They also cover variable
 * collection, raw-bound replacement, annotation carrying, projection variance, choice of class
 * bound and matching of built-in signatures through overrides.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;

public class KotlinTypesTest {
  private final BuiltIns builtIns = new BuiltIns();

  /**
   * Each call makes a new parameter whose upper-bound list starts empty and can be added to.
   */
  private TypeParameter param(Variance variance) { return new TypeParameter(variance, builtIns); }

  /**
   * The same parameter list goes to both the descriptor and the constructor.
   */
  private TypeConstructor classOf(ClassKind kind, TypeParameter... params) {
    List<TypeParameter> list = Arrays.asList(params);
    return new TypeConstructor(new ClassDescriptor(kind, list), list, builtIns);
  }

  private SimpleType type(TypeConstructor constructor, TypeArgument... args) {
    return new SimpleType(constructor, Arrays.asList(args), Annotations.EMPTY);
  }

  /**
   * Invariant use of the parameter's own default type as a type argument.
   */
  private TypeProjection arg(TypeParameter tp) { return new TypeProjection(tp.getDefaultType(), Variance.INVARIANT); }

  @Test
  public void upperBoundMatchesFindsTheParameterInsideItsBound() {
    // t gets the self-referential bound comparable<t>.
    TypeConstructor comparable = classOf(ClassKind.INTERFACE, param(Variance.IN_VARIANCE));
    TypeParameter t = param(Variance.INVARIANT);
    t.getUpperBounds().add(type(comparable, arg(t)));
    // With no constructor given, a bound mentioning t matches; with comparable the bound's class
    // must agree, so an unrelated class fails, and a parameter with no bounds never matches.
    assertTrue(ReactFeatureFlagsBase.upperBoundMatches(t, null, null));
    assertTrue(ReactFeatureFlagsBase.upperBoundMatches(t, comparable, null));
    assertFalse(ReactFeatureFlagsBase.upperBoundMatches(t, classOf(ClassKind.CLASS), null));
    assertFalse(ReactFeatureFlagsBase.upperBoundMatches(param(Variance.INVARIANT), null, null));
  }

  @Test
  public void boundReachesTypeSkipsVisitedParametersAndStars() {
    TypeParameter element = param(Variance.IN_VARIANCE);
    TypeConstructor comparable = classOf(ClassKind.INTERFACE, element);
    TypeParameter t = param(Variance.INVARIANT);
    TypeConstructor target = t.getDefaultType().getConstructor();
    SimpleType bound = type(comparable, arg(t));
    // With element marked as visited the search gives false, even though t itself is the bound's
    // argument.
    assertFalse(ReactFeatureFlagsBase.boundReachesType(bound, target, Collections.singleton(element)));
    // A star has no type to walk: element has no bound, so reading one would throw
    assertFalse(ReactFeatureFlagsBase.boundReachesType(type(comparable, new TypeProjection(element)), target, null));
  }

  @Test
  public void collectTypeVariablesWalksArgumentsButNotStars() {
    TypeParameter k = param(Variance.INVARIANT);
    TypeParameter v = param(Variance.INVARIANT);
    TypeParameter mapValue = param(Variance.OUT_VARIANCE);
    TypeConstructor map = classOf(ClassKind.INTERFACE, param(Variance.INVARIANT), mapValue);
    TypeConstructor list = classOf(ClassKind.INTERFACE, param(Variance.OUT_VARIANCE));
    SimpleType base = param(Variance.INVARIANT).getDefaultType();

    LinkedHashSet acc = new LinkedHashSet();
    // For map<k, list<v>> variables are gathered in argument order, nested ones included, so the
    // ordered set holds k then v.
    ReactFeatureFlagsBase.collectTypeVariables(type(map, arg(k), new TypeProjection(type(list, arg(v)), Variance.INVARIANT)), base, acc, null);
    assertEquals(Arrays.asList(k, v), Arrays.asList(acc.toArray()));

    acc.clear();
    // A star in the value slot adds nothing, leaving only k.
    ReactFeatureFlagsBase.collectTypeVariables(type(map, arg(k), new TypeProjection(mapValue)), base, acc, null);
    assertEquals(Collections.singletonList(k), Arrays.asList(acc.toArray()));
  }

  @Test
  public void replaceWithRawBoundsStarProjectsEveryParameter() {
    TypeParameter e = param(Variance.OUT_VARIANCE);
    TypeConstructor list = classOf(ClassKind.INTERFACE, e);
    SimpleType string = type(classOf(ClassKind.CLASS));
    SimpleType listOfString = type(list, new TypeProjection(string, Variance.INVARIANT));

    // Every argument becomes a star projection while the constructor is kept.
    SimpleType raw = (SimpleType) ReactFeatureFlagsBase.replaceWithRawBounds(listOfString);
    assertSame(list, raw.getConstructor());
    assertTrue(raw.getArguments().get(0).isStarProjection());

    // Both bounds of a flexible type are rewritten.
    FlexibleType flexible = (FlexibleType) ReactFeatureFlagsBase.replaceWithRawBounds(new FlexibleType(listOfString, listOfString));
    assertTrue(flexible.lowerBound.getArguments().get(0).isStarProjection());
    assertTrue(flexible.upperBound.getArguments().get(0).isStarProjection());

    // A type with no arguments comes back as the same instance.
    assertSame(string, ReactFeatureFlagsBase.replaceWithRawBounds(string));
  }

  @Test
  public void withAnnotationsKeepsAnEmptyTypeAndCarriesNewOnes() {
    SimpleType plain = type(classOf(ClassKind.CLASS));
    // Empty annotations return the same type; non-empty ones give a type carrying them over the
    // same constructor.
    assertSame(plain, ReactFeatureFlagsBase.withAnnotations(plain, Annotations.EMPTY));
    Annotations nullable = new Annotations("Nullable");
    KotlinType annotated = ReactFeatureFlagsBase.withAnnotations(plain, nullable);
    assertSame(nullable, annotated.getAnnotations());
    assertSame(plain.getConstructor(), annotated.getConstructor());
  }

  @Test
  public void createTypeProjectionDropsARepeatedDeclaredVariance() {
    SimpleType string = type(classOf(ClassKind.CLASS));
    TypeParameter out = param(Variance.OUT_VARIANCE);
    // Use-site OUT on a parameter declared OUT is redundant and becomes INVARIANT; a differing IN
    // is kept, and with no parameter the given variance stands.
    assertEquals(Variance.INVARIANT, ReactFeatureFlagsBase.createTypeProjection(string, Variance.OUT_VARIANCE, out).variance);
    assertEquals(Variance.IN_VARIANCE, ReactFeatureFlagsBase.createTypeProjection(string, Variance.IN_VARIANCE, out).variance);
    assertEquals(Variance.OUT_VARIANCE, ReactFeatureFlagsBase.createTypeProjection(string, Variance.OUT_VARIANCE, null).variance);
  }

  @Test
  public void getFirstClassBoundPrefersAClass() {
    SimpleType runnable = type(classOf(ClassKind.INTERFACE));
    SimpleType number = type(classOf(ClassKind.CLASS));
    TypeParameter t = param(Variance.INVARIANT);
    t.getUpperBounds().addAll(Arrays.asList(runnable, number));
    // The class bound wins over an interface listed before it; once only the interface is left,
    // that interface is returned.
    assertSame(number, ReactFeatureFlagsBase.getFirstClassBound(t));
    t.getUpperBounds().remove(number);
    assertSame(runnable, ReactFeatureFlagsBase.getFirstClassBound(t));
  }

  @Test
  public void getTypeScopeIsTheConstructorsBuiltIns() {
    // The scope is the very BuiltIns the constructor was made with.
    assertSame(builtIns, ReactFeatureFlagsBase.getTypeScope(type(classOf(ClassKind.CLASS))));
  }

  @Test
  public void matchesBuiltinSignatureFollowsBuiltInOverrides() {
    FunctionDescriptor collectionSize = new FunctionDescriptor("kotlin.collections.Collection", "size", Collections.emptyList());
    // Collection.size matches directly and List.size through its override of it; the same override
    // from a non-built-in owner does not match, nor does Collection.isEmpty.
    assertTrue(ReactFeatureFlagsBase.matchesBuiltinSignature(collectionSize));

    FunctionDescriptor listSize = new FunctionDescriptor("kotlin.collections.List", "size", Collections.emptyList());
    listSize.getOverriddenDescriptors().add(collectionSize);
    assertTrue(ReactFeatureFlagsBase.matchesBuiltinSignature(listSize));

    FunctionDescriptor ownSize = new FunctionDescriptor("app.Bag", "size", Collections.emptyList());
    ownSize.getOverriddenDescriptors().add(collectionSize);
    assertFalse(ReactFeatureFlagsBase.matchesBuiltinSignature(ownSize));
    assertFalse(ReactFeatureFlagsBase.matchesBuiltinSignature(
        new FunctionDescriptor("kotlin.collections.Collection", "isEmpty", Collections.emptyList())));
  }
}
