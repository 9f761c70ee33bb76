/*
 * Tests the runtime helpers on ReactFeatureFlagsBase: array conversion from collections, file path
 * splitting, stream reading, exception helpers, equality and comparison shortcuts, enum entry
 * lists, lambda calls and the class info cache. The Collection and rawPath builders produce inputs
 * whose reported size or path differs from what a plain library object would give. This lets the
 * tests show that the helpers go by what iteration yields and by the raw path string.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class JvmHelpersTest {
  /** A collection whose size() claims another count than it yields. */
  private static Collection claiming(int size, Object... elements) {
    return new Collection(size, elements);
  }

  /**
   * Reports the size it was given while iterating the real elements, so a test can pair an
   * undercount or overcount with a known element list.
   */
  private static final class Collection extends AbstractCollection<Object> {
    private final int size;
    private final List<Object> elements;

    Collection(int size, Object[] elements) {
      this.size = size;
      this.elements = Arrays.asList(elements);
    }

    @Override
    public Iterator<Object> iterator() { return elements.iterator(); }

    @Override
    public int size() { return size; }
  }

  /** A File that keeps its path as given, as java.io.File on this machine folds repeated slashes. */
  private static File rawPath(String path) {
    return new File(path) {
      @Override
      public String getPath() { return path; }
    };
  }

  /**
   * Flattens the parsed segments to their path strings so whole lists can be compared with
   * assertEquals.
   */
  private static List<String> segments(FilePathComponents parts) {
    String[] names = new String[parts.segments.size()];
    for (int i = 0; i < names.length; i++) names[i] = parts.segments.get(i).getPath();
    return Arrays.asList(names);
  }

  @Test
  public void toObjectArrayFollowsWhatTheIteratorYields() {
    // Size 1 with three elements still yields all three, size 3 with one yields one, and an empty
    // iteration returns the shared EMPTY_ARRAY whatever size() claims.
    assertArrayEquals(new Object[] {"a", "b", "c"}, ReactFeatureFlagsBase.toObjectArray(claiming(1, "a", "b", "c")));
    assertArrayEquals(new Object[] {"a"}, ReactFeatureFlagsBase.toObjectArray(claiming(3, "a")));
    assertSame(ReactFeatureFlagsBase.EMPTY_ARRAY, ReactFeatureFlagsBase.toObjectArray(claiming(2)));
  }

  @Test
  public void toTypedArrayFillsTheGivenArrayWhenItFits() {
    String[] initial = {"x", "x", "x"};
    // One element fits the three-slot array, so the same array comes back with slot 1 set to null
    // as a terminator and slot 2 left as it was.
    assertSame(initial, ReactFeatureFlagsBase.toTypedArray(Arrays.asList("a"), initial));
    assertArrayEquals(new String[] {"a", null, "x"}, initial);

    // The zero-length String array is too small, so a new array of the same component type is made
    // and grown past the claimed size of 2 to hold all three.
    Object[] grown = ReactFeatureFlagsBase.toTypedArray(claiming(2, "a", "b", "c"), new String[0]);
    assertArrayEquals(new String[] {"a", "b", "c"}, grown);
    assertEquals(String.class, grown.getClass().getComponentType());
    // A one-slot array fits the single yielded element even though size() claims 3.
    assertArrayEquals(new String[] {"a"}, ReactFeatureFlagsBase.toTypedArray(claiming(3, "a"), new String[1]));

    String[] untouched = {"x", "y"};
    // An empty collection still writes the null terminator into slot 0 and leaves the rest alone.
    ReactFeatureFlagsBase.toTypedArray(Collections.emptyList(), untouched);
    assertArrayEquals(new String[] {null, "y"}, untouched);
  }

  @Test
  public void splitFilePathSeparatesTheRoot() {
    // An absolute path gets root "/" and its remaining names as segments.
    FilePathComponents absolute = ReactFeatureFlagsBase.splitFilePath(new File("/a/b"));
    assertEquals("/", absolute.root.getPath());
    assertEquals(Arrays.asList("a", "b"), segments(absolute));

    // A path starting with two slashes keeps host and share in the root, so only x is left as a
    // segment.
    FilePathComponents unc = ReactFeatureFlagsBase.splitFilePath(rawPath("//host/share/x"));
    assertEquals(new File("//host/share/"), unc.root);
    assertEquals(Arrays.asList("x"), segments(unc));

    // A drive prefix becomes the root without a trailing slash; a bare drive gives no segments at
    // all.
    FilePathComponents drive = ReactFeatureFlagsBase.splitFilePath(new File("C:/x"));
    assertEquals("C:", drive.root.getPath());
    assertEquals(Arrays.asList("x"), segments(drive));

    FilePathComponents driveOnly = ReactFeatureFlagsBase.splitFilePath(new File("C:"));
    assertEquals("C:", driveOnly.root.getPath());
    assertTrue(driveOnly.segments.isEmpty());

    // Doubled slashes in a relative path give an empty segment instead of being folded.
    assertEquals(Arrays.asList("a", "", "b"), segments(ReactFeatureFlagsBase.splitFilePath(rawPath("a//b"))));
  }

  @Test
  public void readAllBytesReadsPastOneBufferAndPassesErrorsOn() throws IOException {
    // Long enough that reading it takes more than one buffer fill, so the read loop and output
    // growth both run.
    byte[] data = new byte[20000];
    for (int i = 0; i < data.length; i++) data[i] = (byte) i;
    assertArrayEquals(data, ReactFeatureFlagsBase.readAllBytes(new ByteArrayInputStream(data)));

    IOException failure = new IOException("disk");
    InputStream broken = new InputStream() {
      @Override
      public int read() throws IOException { throw failure; }
    };
    // The stream's own IOException must come out as the same instance, not wrapped.
    assertSame(failure, assertThrows(IOException.class, () -> ReactFeatureFlagsBase.readAllBytes(broken)));
  }

  @Test
  public void throwUninitializedStartsTheTraceAtTheCaller() {
    PropertyAccessException e = assertThrows(PropertyAccessException.class,
        () -> ReactFeatureFlagsBase.throwUninitialized("name"));
    assertEquals("lateinit property name has not been initialized", e.getMessage());
    // The first trace element must belong to this test class, so the helper's own frames are not
    // at the top of the trace.
    assertTrue(e.getStackTrace()[0].getClassName().startsWith(JvmHelpersTest.class.getName()));
  }

  @Test
  public void stubsAndChecksThrow() {
    assertThrows(UnsupportedOperationException.class, ReactFeatureFlagsBase::reifiedStub);
    ReactFeatureFlagsBase.checkParallelism(1);
    // Zero is rejected with a message naming the value, while 1 passes.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> ReactFeatureFlagsBase.checkParallelism(0));
    assertEquals("Expected positive parallelism level, but got 0", e.getMessage());
  }

  @Test
  public void equalityAndCompareHelpers() {
    // floatEquals follows primitive == rules, so NaN differs from itself and 0.0 equals -0.0; a
    // null right side is unequal, and boxedFloatEquals treats two nulls as equal but one null as
    // unequal.
    assertFalse(ReactFeatureFlagsBase.floatEquals(Float.NaN, Float.NaN));
    assertTrue(ReactFeatureFlagsBase.floatEquals(0.0f, -0.0f));
    assertFalse(ReactFeatureFlagsBase.floatEquals(1f, null));
    assertTrue(ReactFeatureFlagsBase.boxedFloatEquals(null, null));
    assertFalse(ReactFeatureFlagsBase.boxedFloatEquals(1f, null));
    assertFalse(ReactFeatureFlagsBase.boxedFloatEquals(null, 1f));
    assertTrue(ReactFeatureFlagsBase.boxedFloatEquals(0.0f, -0.0f));
    assertTrue(ReactFeatureFlagsBase.nullSafeEquals(null, null));
    assertFalse(ReactFeatureFlagsBase.nullSafeEquals(null, "a"));
    // Equality goes through equals, not identity, as the separate String instance shows.
    assertTrue(ReactFeatureFlagsBase.objectsEqual(new String("a"), "a"));
    assertFalse(ReactFeatureFlagsBase.objectsEqual(null, "a"));
    assertEquals(-1, ReactFeatureFlagsBase.compareInts(1, 2));
    assertEquals(1, ReactFeatureFlagsBase.compareInts(2, 1));
    assertEquals(0, ReactFeatureFlagsBase.compareInts(2, 2));
    // The extremes must give -1 and 1; a subtraction would wrap (MIN_VALUE - MAX_VALUE is 1), so
    // the sign has to come from a comparison.
    assertEquals(-1, ReactFeatureFlagsBase.compareLongs(Long.MIN_VALUE, Long.MAX_VALUE));
    assertEquals(1, ReactFeatureFlagsBase.compareLongs(Long.MAX_VALUE, Long.MIN_VALUE));
    assertEquals(0, ReactFeatureFlagsBase.compareLongs(5L, 5L));
  }

  @Test
  public void toEnumEntriesIsAnImmutableListInOrder() {
    List<Enum> entries = ReactFeatureFlagsBase.toEnumEntries(Variance.values());
    assertEquals(Arrays.asList(Variance.INVARIANT, Variance.IN_VARIANCE, Variance.OUT_VARIANCE), entries);
    // The returned list keeps declaration order and rejects changes.
    assertThrows(UnsupportedOperationException.class, () -> entries.add(Variance.INVARIANT));
  }

  @Test
  public void invokeLambdaReturnsTheProvidersValue() {
    // The second argument may be null; the supplier's value is returned unchanged.
    assertEquals("value", ReactFeatureFlagsBase.invokeLambda(() -> "value", null));
  }

  @Test
  public void lookupClassInfoServesTheCachedInfo() {
    // The first lookup leaves its result in ClassInfoCache.ENTRIES under an equal key, and a later
    // lookup with a new, equal key returns that same instance.
    ClassInfo first = ReactFeatureFlagsBase.lookupClassInfo(new ClassKey(JvmHelpersTest.class));
    assertSame(first, ClassInfoCache.ENTRIES.get(new ClassKey(JvmHelpersTest.class)));
    assertSame(first, ReactFeatureFlagsBase.lookupClassInfo(new ClassKey(JvmHelpersTest.class)));
  }
}
