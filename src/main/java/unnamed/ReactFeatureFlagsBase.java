/*
 * Supplies fixed default answers for a React Native feature-flag provider, and also gathers
 * unrelated static helpers: walks over Kotlin type descriptors, coroutine context merging,
 * collection-to-array copying, stream copying, file path splitting, image size checks, biometric
 * authenticator checks, touch centroids and process-name lookup. Most helpers are independent;
 * upperBoundMatches builds on boundReachesType, readAllBytes on copyStream, withDefaultDispatcher
 * on mergeContexts, and copyStream rethrows through sneakyThrow. The only mutable shared state is
 * the static processName and cachedPid cache, filled lazily by getProcessName with no locking.
 * Subclasses pick behaviour through the kind field read by toString and must implement the
 * abstract hooks at the end.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReactFeatureFlagsBase implements ReactNativeFeatureFlagsProvider {
  // Variant selector used by toString()
  public final int kind;

  public ReactFeatureFlagsBase(int kind) { this.kind = kind; }

  /**
   * Shared zero-length result that toObjectArray returns for every empty collection, so such
   * callers get the same instance each time.
   */
  public static final Object[] EMPTY_ARRAY = new Object[0];
  public static final Object SENTINEL = new Object();
  public static final MarkerSymbol NONE = new MarkerSymbol(20, "NONE");
  public static final MarkerSymbol PENDING = new MarkerSymbol(20, "PENDING");

  /**
   * True when some upper bound of tp refers back to tp through its type arguments, and, if target
   * is given, that bound's own constructor equals target. For T : Comparable<T> with target
   * Comparable, Comparable<T> leads to the argument T, which matches T's constructor, so the
   * result is true. A parameter with no upper bounds gives false.
   */
  public static final boolean upperBoundMatches(TypeParameter tp, TypeConstructor target, Set bounds) {
    List<KotlinType> uppers = tp.getUpperBounds();
    if (uppers.isEmpty()) return false;
    for (KotlinType up : uppers) {
      // The search starts from tp's own default type constructor, so only bounds that mention tp
      // itself qualify; bounds holds parameters whose arguments boundReachesType will not enter.
      if (boundReachesType(up, tp.getDefaultType().getConstructor(), bounds)
          && (target == null || nullSafeEquals(up.getConstructor(), target))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Parses the text as a structured-header dictionary and copies only its string, boolean and
   * number members into JSON; other member kinds are dropped without notice. An empty dictionary
   * gives an empty object, but a parse or JSON failure is logged and gives null, so callers must
   * check for null separately from "no entries".
   */
  public static JSONObject parseManifestHeaders(String data) {
    JSONObject result = new JSONObject();
    HeaderParser p = new HeaderParser(data);
    try {
      Map<String, HeaderValue> map = p.parseDictionary().members;
      for (String key : map.keySet()) {
        HeaderValue value = map.get(key);
        if (value instanceof StringItem || value instanceof BooleanItem || value instanceof NumberItem) {
          result.put(key, ((ValueItem) value).get());
        }
      }
    } catch (HeaderParseException e) {
      Log.e("ReactFeatureFlagsBase", "Failed to parse manifest header content", e);
      return null;
    } catch (JSONException e) {
      Log.e("ReactFeatureFlagsBase", "Failed to parse manifest header content", e);
      return null;
    }
    return result;
  }

  /**
   * True whenever the DEVICE_CREDENTIAL bit is set, whatever other authenticator bits are present
   * alongside it.
   */
  public static boolean isLargeFlagSet(int flags) {
    return (flags & Authenticators.DEVICE_CREDENTIAL) != 0;
  }

  /**
   * Each side is scaled by about 4/3 and truncated before the comparison; with no target, both
   * scaled sides must reach 2048. For example, a width of 1536 scales to 2048 and passes, while
   * 1535 scales to 2046 and fails.
   */
  public static final boolean fitsTargetSize(int w, int h, ResizeTarget t) {
    if (t == null) {
      return ((int) (w * 1.3333334F)) >= 2048 && ((int) (h * 1.3333334F)) >= 2048;
    }
    return ((int) (w * 1.3333334F)) >= t.width && ((int) (h * 1.3333334F)) >= t.height;
  }

  /**
   * A null image never fits. Metadata is parsed before every field read, so width, height and
   * rotation are filled in before they are used.
   */
  public static final boolean fitsTargetDimensions(EncodedImageData img, ResizeTarget t) {
    if (img == null) return false;
    img.parseMetadataIfNeeded();
    int rotation = img.rotationAngle;
    if (rotation != 90 && rotation != 270) {
      img.parseMetadataIfNeeded();
      int w0 = img.width;
      img.parseMetadataIfNeeded();
      return fitsTargetSize(w0, img.height, t);
    }
    // At 90 or 270 degrees the stored width and height are swapped before the check, because the
    // displayed image is turned on its side.
    img.parseMetadataIfNeeded();
    int h0 = img.height;
    img.parseMetadataIfNeeded();
    return fitsTargetSize(h0, img.width, t);
  }

  // Accepted authenticator combinations; some only on certain API levels
  public static boolean isSupportedMode(int flags) {
    // Single-strength biometric values are accepted on every API level; the branches below handle
    // the credential and combined values.
    if (flags == Authenticators.BIOMETRIC_STRONG) return true;
    if (flags == Authenticators.BIOMETRIC_WEAK) return true;
    if (flags == Authenticators.DEVICE_CREDENTIAL) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
    // Any value other than the exact combinations tested here, including extra or partial bits, is
    // rejected.
    if (flags != (Authenticators.BIOMETRIC_STRONG | Authenticators.DEVICE_CREDENTIAL)) {
      if (flags == (Authenticators.BIOMETRIC_WEAK | Authenticators.DEVICE_CREDENTIAL) || flags == 0) {
        return true;
      }
      return false;
    }
    // BIOMETRIC_STRONG combined with DEVICE_CREDENTIAL is accepted on every level except API 28
    // and 29.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.P || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
  }

  /**
   * Merges the scope's context with the caller's, then adds Dispatchers.DEFAULT only when the
   * result is not that dispatcher already and holds no continuation interceptor of its own, so an
   * explicitly chosen dispatcher is never replaced.
   */
  public static final CoroutineContext withDefaultDispatcher(CoroutineScope scope, CoroutineContext currentContext) {
    CoroutineContext merged = mergeContexts(scope.getCoroutineContext(), currentContext, true);
    CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
    return (merged != dispatcher && merged.get(ContinuationInterceptor.KEY) == null) ? merged.plus(dispatcher) : merged;
  }

  /**
   * The output buffer starts at the larger of 8 KiB and the stream's available() estimate, which
   * avoids regrowth for small streams. The stream is read to its end but is not closed here.
   */
  public static final byte[] readAllBytes(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, in.available()));
    copyStream(in, out, 8192);
    return out.toByteArray();
  }

  /**
   * Always throws; it exists only to be called where a body is required but must never actually
   * run.
   */
  public static void reifiedStub() {
    throw new UnsupportedOperationException(
        "This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
  }

  /**
   * Returns t unchanged only when both the old and the new annotations are empty; otherwise the
   * attributes are rebuilt, so passing empty annotations to an annotated type clears them.
   */
  public static final KotlinType withAnnotations(KotlinType t, Annotations newAnnotations) {
    if (t.getAnnotations().isEmpty() && newAnnotations.isEmpty()) return t;
    return t.unwrap().replaceAttributes(TypeAttributeUtils.replaceAnnotations(t.getAttributes(), newAnnotations));
  }

  /**
   * Replaces each generic bound's type arguments with projections built from that constructor's
   * own declared parameters. Flexible types have their lower and upper bounds treated separately
   * and then rejoined, and the result keeps the enhancement of the input type.
   */
  public static final UnwrappedType replaceWithRawBounds(KotlinType type) {
    UnwrappedType base = type.unwrap();
    if (base instanceof FlexibleType) {
      FlexibleType flex = (FlexibleType) base;
      SimpleType lower = flex.lowerBound;
      // Bounds with no type parameters, or whose constructor has no declaration descriptor, are
      // kept exactly as they are.
      if (!lower.getConstructor().getParameters().isEmpty() && lower.getConstructor().getDeclarationDescriptor() != null) {
        Iterable lowerTps = lower.getConstructor().getParameters();
        List projected = new ArrayList(IterableOps.sizeOrDefault(lowerTps));
        for (TypeParameter tp : (Iterable<TypeParameter>) lowerTps) {
          projected.add(new TypeProjection(tp));
        }
        lower = TypeReplacement.replaceArguments(lower, projected, null, 2);
      }
      SimpleType upper = flex.upperBound;
      if (!upper.getConstructor().getParameters().isEmpty() && upper.getConstructor().getDeclarationDescriptor() != null) {
        Iterable upperTps = upper.getConstructor().getParameters();
        List projectedU = new ArrayList(IterableOps.sizeOrDefault(upperTps));
        for (TypeParameter tp : (Iterable<TypeParameter>) upperTps) {
          projectedU.add(new TypeProjection(tp));
        }
        upper = TypeReplacement.replaceArguments(upper, projectedU, null, 2);
      }
      UnwrappedType merged = TypeFactory.flexibleType(lower, upper);
      return TypeEnhancement.inheritEnhancement(merged, base);
    }
    // Only flexible and simple types are expected here; any other kind reports an unmatched branch
    // and yields null.
    if (!(base instanceof SimpleType)) {
      Unreachable.noWhenBranchMatched();
      return null;
    }
    SimpleType lower = (SimpleType) base;
    if (!lower.getConstructor().getParameters().isEmpty() && lower.getConstructor().getDeclarationDescriptor() != null) {
      Iterable tps = lower.getConstructor().getParameters();
      List projected = new ArrayList(IterableOps.sizeOrDefault(tps));
      for (TypeParameter tp : (Iterable<TypeParameter>) tps) {
        projected.add(new TypeProjection(tp));
      }
      return TypeEnhancement.inheritEnhancement(TypeReplacement.replaceArguments(lower, projected, null, 2), base);
    }
    return TypeEnhancement.inheritEnhancement(lower, base);
  }

  /**
   * Builds the uninitialized-property error and drops the frames of this class from its stack
   * trace, so the trace starts at the code that read the property.
   */
  public static void throwUninitialized(String propertyName) {
    String msg = StringConcat.concat("lateinit property ", propertyName, " has not been initialized");
    PropertyAccessException e = new PropertyAccessException(msg, 0);
    trimStackTrace(e, ReactFeatureFlagsBase.class.getName());
    throw e;
  }

  /**
   * Removes every frame up to and including the last one whose class name matches. For frames [A,
   * Base, Base, Caller] with Base matching, skipStart ends at 2 and the trace becomes [Caller].
   * When nothing matches, skipStart stays -1 and the full trace is kept.
   */
  public static void trimStackTrace(RuntimeException e, String currentClassName) {
    StackTraceElement[] stack = e.getStackTrace();
    int size = stack.length;
    int skipStart = -1;
    for (int i = 0; i < size; i++) {
      if (currentClassName.equals(stack[i].getClassName())) {
        skipStart = i;
      }
    }
    e.setStackTrace(Arrays.copyOfRange(stack, skipStart + 1, size));
  }

  /**
   * Sizes the array from size(), but trusts the iterator for the real count, which keeps the
   * result correct when the collection changes while it is being copied.
   */
  public static final Object[] toObjectArray(Collection col) {
    int n = col.size();
    if (n == 0) {
      return EMPTY_ARRAY;
    }
    Iterator it = col.iterator();
    // The iterator may yield nothing even though size() was non-zero; that case also returns the
    // shared empty array.
    if (!it.hasNext()) {
      return EMPTY_ARRAY;
    }
    Object[] arr = new Object[n];
    int i = 0;
    while (true) {
      int next = i + 1;
      arr[i] = it.next();
      if (next >= arr.length) {
        if (!it.hasNext()) return arr;
        // Growth is about 1.5 times, for example 4 slots grow to (13 >>> 1) = 6. If that sum
        // overflows to a value no larger than the current count, the capacity is capped near
        // Integer.MAX_VALUE, and an array already at that cap raises OutOfMemoryError.
        int grown = (next * 3 + 1) >>> 1;
        if (grown <= next) {
          if (next >= 2147483645) throw new OutOfMemoryError();
          grown = 2147483645;
        }
        arr = Arrays.copyOf(arr, grown);
        i = next;
      } else {
        // Fewer elements than size() reported: the array is trimmed to the number actually read.
        if (!it.hasNext()) return Arrays.copyOf(arr, next);
        i = next;
      }
    }
  }

  /**
   * Follows the Collection.toArray(T[]) contract. The caller's array is filled when it is large
   * enough; otherwise a new array with the same component type is made, and the same growth and
   * trimming as toObjectArray applies.
   */
  public static final Object[] toTypedArray(Collection col, Object[] initial) {
    int n = col.size();
    if (n == 0) {
      // An empty collection still returns the caller's array, with a null written into its first
      // slot when it has one.
      if (initial.length > 0) {
        initial[0] = null;
      }
      return initial;
    }
    Iterator it = col.iterator();
    if (!it.hasNext()) {
      if (initial.length > 0) {
        initial[0] = null;
      }
      return initial;
    }
    Object[] arr = n > initial.length
        ? (Object[]) Array.newInstance(initial.getClass().getComponentType(), n)
        : initial;
    int i = 0;
    while (true) {
      int next = i + 1;
      arr[i] = it.next();
      if (next >= arr.length) {
        if (!it.hasNext()) return arr;
        int grown = (next * 3 + 1) >>> 1;
        if (grown <= next) {
          if (next >= 2147483645) throw new OutOfMemoryError();
          grown = 2147483645;
        }
        arr = Arrays.copyOf(arr, grown);
        i = next;
      } else {
        if (!it.hasNext()) {
          // When the result is the caller's own array and has room left, a null is written just
          // after the last element so that readers can find the end; the index is always inside
          // the array because this branch runs only when next is below its length.
          if (arr == initial) {
            initial[next] = null;
            return initial;
          }
          return Arrays.copyOf(arr, next);
        }
        i = next;
      }
    }
  }

  /**
   * Splits the path into a root prefix and its remaining name segments. A single leading separator
   * gives a one-character root; a doubled leading separator takes the next two components as well,
   * as in a network share; a separator right after a colon gives a drive root such as C:\; a path
   * ending in a colon with no separator is all prefix; any other path has an empty prefix.
   */
  public static final FilePathComponents splitFilePath(File file) {
    String path = file.getPath();
    char sep = File.separatorChar;
    int sepIndex = CharSequenceOps.indexOf(path, sep, 0, 4);
    int prefixEnd = 0;
    if (sepIndex == 0) {
      if (path.length() <= 1 || path.charAt(1) != sep) {
        prefixEnd = 1;
      } else {
        int i2 = CharSequenceOps.indexOf(path, sep, 2, 4);
        if (i2 >= 0) {
          int i3 = CharSequenceOps.indexOf(path, sep, i2 + 1, 4);
          // In the doubled-separator case the prefix keeps the separator after the share name;
          // without one, the whole path becomes the prefix.
          prefixEnd = (i3 >= 0) ? i3 + 1 : path.length();
        } else {
          prefixEnd = 1;
        }
      }
    } else if (sepIndex > 0 && path.charAt(sepIndex - 1) == ':') {
      prefixEnd = sepIndex + 1;
    } else if (sepIndex == -1 && path.endsWith(":")) {
      prefixEnd = path.length();
    }
    String prefixStr = path.substring(0, prefixEnd);
    String tailStr = path.substring(prefixEnd);
    List segments;
    // A path that is only a prefix has no segments, so an empty list is used rather than a split
    // of an empty string.
    if (tailStr.length() == 0) {
      segments = EmptyList.INSTANCE;
    } else {
      List<String> parts = CharSequenceOps.split(tailStr, new char[]{sep});
      ArrayList<File> parsed = new ArrayList<>(IterableOps.sizeOrDefault(parts));
      for (String part : parts) {
        parsed.add(new File(part));
      }
      segments = parsed;
    }
    return new FilePathComponents(new File(prefixStr), segments);
  }

  /**
   * Cache lookup with a fallback to building a new entry; the entry built here is not written back
   * into ENTRIES by this method.
   */
  public static final ClassInfo lookupClassInfo(ClassKey cls) {
    ClassInfo result = ClassInfoCache.ENTRIES.get(cls);
    return (result == null) ? ClassInfoFactory.create(cls) : result;
  }

  /**
   * Works only when the continuation exposes stack frames and the context carries the undispatched
   * marker. It walks up the caller frames, stops with null at the first dispatched coroutine or at
   * the end of the chain, and stores the thread context on the first undispatched coroutine it
   * finds.
   */
  public static final UndispatchedCoroutine updateCallerFrame(Continuation continuation, CoroutineContext context, Object partial) {
    if (!(continuation instanceof CoroutineStackFrame)) return null;
    if (context.get(UndispatchedMarker.KEY) == null) return null;
    CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
    UndispatchedCoroutine result;
    while (true) {
      // The starting frame is tested only as a dispatched coroutine; an undispatched match is
      // looked for among its callers alone.
      if (frame instanceof DispatchedCoroutine) {
        result = null;
        break;
      }
      frame = frame.getCallerFrame();
      if (!(frame instanceof UndispatchedCoroutine)) {
        if (frame == null) return null;
        continue;
      }
      result = (UndispatchedCoroutine) frame;
      break;
    }
    if (result != null) {
      result.saveThreadContext(context, partial);
    }
    return result;
  }

  /**
   * The comparison uses primitive ==, so NaN never equals itself, and 0.0 equals -0.0, unlike
   * Float.equals.
   */
  public static boolean floatEquals(float a, Float b) {
    return b != null && b.floatValue() == a;
  }

  /**
   * Two nulls count as equal, and a null never equals a value; non-null values are compared with
   * primitive ==, so the NaN and signed-zero rules of floatEquals apply here too.
   */
  public static boolean boxedFloatEquals(Float a, Float b) {
    if (a != null) {
      return b != null && a.floatValue() == b.floatValue();
    }
    return b == null;
  }

  public static boolean nullSafeEquals(Object a, Object b) {
    if (a == null) return b == null;
    return a.equals(b);
  }

  /**
   * Either dimension in UNSPECIFIED mode is rejected.
   */
  public static final void checkExplicitSize(int widthSpec, int heightSpec) {
    // Only the mode bits of each spec are checked, so an EXACTLY or AT_MOST spec with size 0 still
    // passes.
    int wMode = View.MeasureSpec.getMode(widthSpec);
    int hMode = View.MeasureSpec.getMode(heightSpec);
    if (wMode == View.MeasureSpec.UNSPECIFIED || hMode == View.MeasureSpec.UNSPECIFIED) {
      StateErrors.illegalState(
          "A catalyst view must have an explicit width and height given to it. This should normally happen as part of the standard catalyst UI framework.");
    }
  }

  public static final void checkParallelism(int n) {
    // Zero and negative levels are both rejected; the message carries the value that was received.
    if (n < 1) {
      ArgumentErrors.illegalArgument(StringConcat.concatInt(n, "Expected positive parallelism level, but got "));
    }
  }

  /**
   * Explicit comparisons rather than subtraction, so values far apart, such as Integer.MIN_VALUE
   * and 1, cannot overflow and report the wrong sign.
   */
  public static int compareInts(int a, int b) {
    if (a < b) return -1;
    if (a != b) return 1;
    return 0;
  }

  public static int compareLongs(long a, long b) {
    if (a < b) return -1;
    if (a != b) return 1;
    return 0;
  }

  /**
   * Tries the name as a drawable first, then as a raw resource, treating an id of 0 as not found;
   * only after both lookups fail does it become an asset file URI.
   */
  public static Uri getResourceUri(Context context, String resourceName) {
    ResourceIdHelper helper = ResourceIdHelper.INSTANCE;
    String lower = resourceName.toLowerCase(Locale.ROOT);
    StringOps.replace(lower, "-", "_");

    int drawableId = helper.getResourceId(context, resourceName, "drawable");
    if (drawableId != 0) {
      return Uri.parse("res:/" + drawableId);
    }
    int rawId = helper.getResourceId(context, resourceName, "raw");
    if (rawId != 0) {
      return Uri.parse("res:/" + rawId);
    }
    if (StringOps.startsWith(resourceName, "asset:/", false)) {
      String stripped = CharSequenceOps.removePrefix(resourceName, "asset:/");
      return Uri.parse("file:///android_asset/" + stripped);
    }
    return Uri.parse("file:///android_asset/" + resourceName);
  }

  /**
   * Depth-first search: true when the bound's constructor is the target, or when any of its type
   * arguments leads there in turn. Star projections are skipped, as are arguments whose declared
   * type parameter is in visited, which is what stops the recursion on self-referencing bounds.
   */
  public static final boolean boundReachesType(KotlinType bound, TypeConstructor target, Set visited) {
    if (nullSafeEquals(bound.getConstructor(), target)) {
      return true;
    }
    ClassifierDescriptor desc = bound.getConstructor().getDeclarationDescriptor();
    ClassifierWithTypeParameters tpDesc = (desc instanceof ClassifierWithTypeParameters) ? (ClassifierWithTypeParameters) desc : null;
    List tpParams = tpDesc != null ? tpDesc.getDeclaredTypeParameters() : null;
    IndexingIterable args = CollectionOps.withIndex(bound.getArguments());
    if (!(args instanceof Collection) || !((Collection) args).isEmpty()) {
      Iterator it = args.iterator();
      while (true) {
        IndexingIterator indexing = (IndexingIterator) it;
        if (!indexing.source.hasNext()) break;
        IndexedValue pair = indexing.next();
        int idx = pair.index;
        TypeArgument arg = (TypeArgument) pair.value;
        // Arguments are matched to declared parameters by position; past the end of the parameter
        // list, or without a descriptor, no parameter is found and the argument is not filtered.
        TypeParameter tp = (tpParams != null) ? (TypeParameter) CollectionOps.getOrNull(idx, tpParams) : null;
        boolean skip = tp != null && visited != null && visited.contains(tp);
        if (skip || arg.isStarProjection()) {
          continue;
        }
        if (boundReachesType(arg.getType(), target, visited)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Copies until read returns a negative value and returns the byte count; neither stream is
   * closed. An IOException is rethrown unchanged through sneakyThrow even though this method
   * declares no checked exceptions.
   */
  public static final long copyStream(InputStream in, OutputStream out, int bufferSize) {
    try {
      byte[] buf = new byte[bufferSize];
      long total = 0;
      int read = in.read(buf);
      while (read >= 0) {
        out.write(buf, 0, read);
        total += read;
        read = in.read(buf);
      }
      return total;
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * A use-site projection that repeats the parameter's declared variance is redundant, so it
   * becomes INVARIANT; for example, OUT on a parameter declared out gives an invariant projection.
   * Without a parameter, the requested kind is kept.
   */
  public static final TypeProjection createTypeProjection(KotlinType type, Variance projectionKind, TypeParameter typeParameter) {
    Variance variance = (typeParameter != null ? typeParameter.getVariance() : null) == projectionKind
        ? Variance.INVARIANT : projectionKind;
    return new TypeProjection(type, variance);
  }

  public static final EnumEntryList toEnumEntries(Enum[] entries) {
    return new EnumEntryList(entries);
  }

  /**
   * The identity check comes first, so two nulls, or the same instance, are equal without calling
   * equals.
   */
  public static boolean objectsEqual(Object a, Object b) {
    if (a != b) {
      return a != null && a.equals(b);
    }
    return true;
  }

  /**
   * Adds to acc the type parameters that occur in type, other than baseType's own. For baseType's
   * own parameter it looks through that parameter's upper bounds instead of adding it; acc keeps
   * insertion order and ignores repeats.
   */
  public static final void collectTypeVariables(KotlinType type, SimpleType baseType,
      LinkedHashSet acc, Set boundsFilter) {
    ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
    TypeParameter tp = (classifier instanceof TypeParameter) ? (TypeParameter) classifier : null;
    if (tp != null) {
      if (!nullSafeEquals(type.getConstructor(), baseType.getConstructor())) {
        acc.add(classifier);
        return;
      }
      for (KotlinType up : tp.getUpperBounds()) {
        collectTypeVariables(up, baseType, acc, boundsFilter);
      }
      return;
    }
    ClassifierDescriptor desc = type.getConstructor().getDeclarationDescriptor();
    ClassifierWithTypeParameters tpDesc = (desc instanceof ClassifierWithTypeParameters) ? (ClassifierWithTypeParameters) desc : null;
    List tpParams = tpDesc != null ? tpDesc.getDeclaredTypeParameters() : null;
    int idx = 0;
    for (TypeArgument arg : type.getArguments()) {
      TypeParameter argTp = (tpParams != null) ? (TypeParameter) CollectionOps.getOrNull(idx, tpParams) : null;
      // An argument is entered only when its parameter is not in boundsFilter, it is not a star,
      // its classifier is not already collected and it is not baseType itself; the last two checks
      // stop endless recursion on bounds such as T : Comparable<T>.
      if ((argTp == null || boundsFilter == null || !boundsFilter.contains(argTp))
          && !arg.isStarProjection()
          && !CollectionOps.contains(acc, arg.getType().getConstructor().getDeclarationDescriptor())
          && !nullSafeEquals(arg.getType().getConstructor(), baseType.getConstructor())) {
        collectTypeVariables(arg.getType(), baseType, acc, boundsFilter);
      }
      idx++;
    }
  }

  /**
   * When neither context has elements that the folding step marks, the contexts are simply joined.
   * Otherwise base is always rebuilt through a fold, and overriding only when it has such
   * elements. Each fold result is cast, so those steps must return a Boolean and a context as used
   * here.
   */
  public static final CoroutineContext mergeContexts(CoroutineContext base, CoroutineContext overriding, boolean dispatcherFirst) {
    Object baseAware = base.fold(Boolean.FALSE, new ContextFoldStep(2));
    Object overrideAware = overriding.fold(Boolean.FALSE, new ContextFoldStep(2));
    if (!((Boolean) baseAware).booleanValue() && !((Boolean) overrideAware).booleanValue()) {
      return base.plus(overriding);
    }
    EmptyCoroutineContext start = EmptyCoroutineContext.INSTANCE;
    CoroutineContext baseCopied = (CoroutineContext) base.fold(start, new ContextFoldStep(3));
    CoroutineContext overrideCopied = overriding;
    if (((Boolean) overrideAware).booleanValue()) {
      overrideCopied = (CoroutineContext) overriding.fold(start, new ContextFoldStep(4));
    }
    return baseCopied.plus(overrideCopied);
  }

  public static final BuiltIns getTypeScope(KotlinType type) {
    return type.getConstructor().getBuiltIns();
  }

  /**
   * The pointer lifting in an ACTION_POINTER_UP is left out. With average set, this is the
   * mean x of the rest. If the only pointer is lifting, count is 0 and 0/0 yields NaN.
   */
  public static float getCentroidX(MotionEvent event, boolean average) {
    // -1 matches no pointer index, so nothing is left out unless a pointer is lifting.
    int actionIndex = -1;
    if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
      actionIndex = event.getActionIndex();
    }
    if (average) {
      float sum = 0.0F;
      int count = 0;
      int n = event.getPointerCount();
      for (int i = 0; i < n; i++) {
        if (i != actionIndex) {
          sum += event.getX(i);
          count++;
        }
      }
      return sum / count;
    }
    // Without average, the last pointer is used, or the one before it if the last is the one
    // lifting.
    int last = event.getPointerCount() - 1;
    int pointerIndex = (last == actionIndex) ? (last - 1) : last;
    return event.getX(pointerIndex);
  }

  /**
   * Same rules as getCentroidX applied to y: the lifting pointer is excluded from the mean, and
   * the last pointer, or the one before it, is used when no mean is asked for.
   */
  public static float getCentroidY(MotionEvent event, boolean average) {
    int actionIndex = -1;
    if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
      actionIndex = event.getActionIndex();
    }
    if (average) {
      float sum = 0.0F;
      int count = 0;
      int n = event.getPointerCount();
      for (int i = 0; i < n; i++) {
        if (i != actionIndex) {
          sum += event.getY(i);
          count++;
        }
      }
      return sum / count;
    }
    int last = event.getPointerCount() - 1;
    int pointerIndex = (last == actionIndex) ? (last - 1) : last;
    return event.getY(pointerIndex);
  }

  /**
   * Cached name of the current process; it stays null until a lookup succeeds, so a failed lookup
   * is tried again on the next call.
   */
  public static String processName;
  /**
   * Cached process id; 0 means it has not been read yet.
   */
  public static int cachedPid;

  /**
   * Prefers the first upper bound that is a class, meaning neither an interface nor an annotation
   * class; when there is none, the first bound of any kind is returned.
   */
  public static final KotlinType getFirstClassBound(TypeParameter tp) {
    KotlinType classBound = null;
    for (KotlinType bound : tp.getUpperBounds()) {
      ClassifierDescriptor desc = bound.getConstructor().getDeclarationDescriptor();
      ClassDescriptor classDesc = (desc instanceof ClassDescriptor) ? (ClassDescriptor) desc : null;
      boolean isClass = classDesc != null
          && classDesc.getKind() != ClassKind.INTERFACE
          && classDesc.getKind() != ClassKind.ANNOTATION_CLASS;
      if (isClass) {
        classBound = bound;
        break;
      }
    }
    if (classBound == null) {
      classBound = (KotlinType) CollectionOps.first(tp.getUpperBounds());
    }
    return classBound;
  }

  public static final Object invokeLambda(ValueProvider lambda, PropertyReference property) {
    return lambda.invoke();
  }

  /**
   * True when the function's name is in the special set and either its qualified name is listed
   * and it takes no parameters, or it is a built-in that overrides, at any depth, a function
   * meeting these same rules.
   */
  public static boolean matchesBuiltinSignature(FunctionDescriptor function) {
    if (!SpecialBuiltinNames.NAMES.contains(function.getName())) {
      return false;
    }
    if (CollectionOps.contains(SpecialBuiltinNames.FQ_NAMES, FqNames.fqNameOf(function))
        && function.getValueParameters().isEmpty()) {
      return true;
    }
    if (!BuiltIns.isBuiltIn(function)) {
      return false;
    }
    for (FunctionDescriptor candidate : function.getOverriddenDescriptors()) {
      if (matchesBuiltinSignature(candidate)) {
        return true;
      }
    }
    return false;
  }

  public static String getProcessName() {
    if (processName == null) {
      // From API 28 the platform reports the name directly; older levels read it from /proc.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        processName = Application.getProcessName();
      } else {
        int pid = cachedPid;
        if (pid == 0) {
          pid = android.os.Process.myPid();
          cachedPid = pid;
        }
        if (pid > 0) {
          BufferedReader reader = null;
          try {
            String path = "/proc/" + pid + "/cmdline";
            // Disk reads are allowed only while the file is opened, and the earlier policy is
            // restored in finally even if opening fails.
            StrictMode.ThreadPolicy outer = StrictMode.allowThreadDiskReads();
            try {
              reader = new BufferedReader(new FileReader(path));
            } finally {
              StrictMode.setThreadPolicy(outer);
            }
            String line = reader.readLine();
            NullChecks.checkNotNull(line);
            // trim removes surrounding whitespace and control characters, including the NUL
            // padding of cmdline.
            processName = line.trim();
          } catch (IOException e) {
            // the name stays unknown
          } finally {
            if (reader != null) {
              try { reader.close(); } catch (IOException closeIgnored) { }
            }
          }
        }
      }
    }
    return processName;
  }

  /**
   * Fixed defaults for the provider interface. Each returns a constant, except three that return
   * true only when this object is an ExperimentalFeatureFlags.
   */
  @Override
  public boolean perfIssuesEnabled() { return false; }

  @Override
  public boolean cxxNativeAnimatedEnabled() { return false; }

  @Override
  public boolean defaultTextToOverflowHidden() { return true; }

  @Override
  public boolean disableEarlyViewCommandExecution() { return false; }

  @Override
  public boolean disableImageViewPreallocationAndroid() { return false; }

  @Override
  public boolean disableMountItemReorderingAndroid() { return false; }

  @Override
  public boolean disableSubviewClippingAndroid() { return false; }

  @Override
  public boolean disableTextLayoutManagerCacheAndroid() { return false; }

  @Override
  public boolean disableViewPreallocationAndroid() { return false; }

  @Override
  public boolean enableAccessibilityOrder() { return false; }

  @Override
  public boolean enableAccumulatedUpdatesInRawPropsAndroid() { return false; }

  @Override
  public boolean enableAndroidTextMeasurementOptimizations() { return false; }

  @Override
  public boolean enableBridgelessArchitecture() { return true; }

  @Override
  public boolean enableBufferedCallInvoker() { return true; }

  @Override
  public boolean enableCppPropsIteratorSetter() { return false; }

  @Override
  public boolean enableCustomFocusSearchOnClippedElementsAndroid() { return true; }

  @Override
  public boolean enableDestroyShadowTreeRevisionAsync() { return false; }

  @Override
  public boolean enableDoubleMeasurementFixAndroid() { return false; }

  @Override
  public boolean enableEagerRootViewAttachment() { return false; }

  @Override
  public boolean enableExclusivePropsUpdateAndroid() { return false; }

  @Override
  public boolean enableFabricCommitBranching() { return false; }

  @Override
  public boolean enableFabricLogs() { return false; }

  @Override
  public boolean enableFlexboxAutoMinSizeInStrictMode() { return this instanceof ExperimentalFeatureFlags; }

  @Override
  public boolean enableFontScaleChangesUpdatingLayout() { return true; }

  @Override
  public boolean enableIOSCompressedTextFrameAdjustment() { return false; }

  @Override
  public boolean enableIOSTextBaselineOffsetPerLine() { return false; }

  @Override
  public boolean enableIOSViewClipToPaddingBox() { return false; }

  @Override
  public boolean enableImagePrefetchingAndroid() { return false; }

  @Override
  public boolean enableImageTransparentTintColor() { return false; }

  @Override
  public boolean enableImmediateUpdateModeForContentOffsetChanges() { return false; }

  @Override
  public boolean enableImperativeEvents() { return false; }

  @Override
  public boolean enableImperativeFocus() { return false; }

  @Override
  public boolean enableInteropViewManagerClassLookUpOptimizationIOS() { return false; }

  @Override
  public boolean enableIntersectionObserverByDefault() { return false; }

  @Override
  public boolean enableKeyEvents() { return false; }

  @Override
  public boolean enableLayoutAnimationsOnAndroid() { return false; }

  @Override
  public boolean enableLayoutAnimationsOnIOS() { return true; }

  @Override
  public boolean enableModuleArgumentNSNullConversionIOS() { return false; }

  @Override
  public boolean enableMountingCoordinatorPullModelAndroid() { return false; }

  @Override
  public boolean enableMutationObserverByDefault() { return false; }

  @Override
  public boolean enableNativeCSSParsing() { return false; }

  @Override
  public boolean enablePreparedTextLayout() { return false; }

  @Override
  public boolean enablePropsUpdateReconciliationAndroid() { return false; }

  @Override
  public boolean enableResizeObserverByDefault() { return false; }

  @Override
  public boolean enableSwiftUIBasedFilters() { return false; }

  @Override
  public boolean enableViewCulling() { return false; }

  @Override
  public boolean enableViewRecycling() { return false; }

  @Override
  public boolean enableViewRecyclingForImage() { return true; }

  @Override
  public boolean enableViewRecyclingForScrollView() { return false; }

  @Override
  public boolean enableViewRecyclingForText() { return true; }

  @Override
  public boolean enableViewRecyclingForView() { return true; }

  @Override
  public boolean enableVirtualViewContainerStateExperimental() { return false; }

  @Override
  public boolean fixDifferentiatorParentTagForUnflattenCase() { return true; }

  @Override
  public boolean fixMappingOfEventPrioritiesBetweenFabricAndReact() { return false; }

  @Override
  public boolean fixYogaFlexBasisFitContentInMainAxis() { return false; }

  @Override
  public boolean fuseboxAssertSingleHostState() { return true; }

  @Override
  public boolean fuseboxEnabledRelease() { return false; }

  @Override
  public boolean fuseboxFrameRecordingEnabled() { return false; }

  @Override
  public boolean fuseboxScreenshotCaptureEnabled() { return true; }

  @Override
  public boolean fuseboxWebSocketEventsEnabled() { return false; }

  @Override
  public boolean optimizedAnimatedPropUpdates() { return false; }

  /**
   * Numeric flags are doubles; this one and the two ratio flags below return fixed values of 200,
   * 0 and 5.
   */
  @Override
  public double preparedTextCacheSize() { return 200.0; }

  @Override
  public boolean preventShadowTreeCommitExhaustion() { return this instanceof ExperimentalFeatureFlags; }

  @Override
  public boolean redBoxV2Android() { return false; }

  @Override
  public boolean redBoxV2IOS() { return false; }

  @Override
  public boolean shouldPressibilityUseW3CPointerEventsForHover() { return false; }

  @Override
  public boolean shouldTriggerResponderTransferOnScrollAndroid() { return false; }

  @Override
  public boolean skipActivityIdentityAssertionOnHostPause() { return false; }

  @Override
  public boolean syncAndroidClipBoundsWithOverflow() { return false; }

  @Override
  public boolean traceTurboModulePromiseRejectionsOnAndroid() { return false; }

  @Override
  public boolean updateRuntimeShadowNodeReferencesOnCommit() { return false; }

  @Override
  public boolean updateRuntimeShadowNodeReferencesOnCommitThread() { return false; }

  @Override
  public boolean useAlwaysAvailableJSErrorHandling() { return false; }

  @Override
  public boolean useFabricInterop() { return true; }

  @Override
  public boolean useNestedScrollViewAndroid() { return false; }

  @Override
  public boolean useSharedAnimatedBackend() { return this instanceof ExperimentalFeatureFlags; }

  @Override
  public boolean useTraitHiddenOnAndroid() { return false; }

  @Override
  public double viewCullingOutsetRatio() { return 0.0; }

  @Override
  public boolean viewTransitionEnabled() { return false; }

  @Override
  public boolean viewTransitionUseHardwareBitmapAndroid() { return false; }

  @Override
  public double virtualViewPrerenderRatio() { return 5.0; }

  @Override
  public boolean overrideBySynchronousMountPropsAtMountingAndroid() { return true; }

  @Override
  public boolean perfMonitorV2Enabled() { return false; }

  @Override
  public boolean commonTestFlag() { return false; }

  @Override
  public boolean cdpInteractionMetricsEnabled() { return false; }

  @Override
  public String toString() {
    // Only kind 14 uses the subclass's describe(); every other kind falls back to the default
    // identity string.
    switch (kind) {
      case 14:
        return describe();
      default:
        return super.toString();
    }
  }

  /**
   * Hooks supplied by subclasses; in this class only describe is called, from toString.
   */
  public abstract void onCommitTransaction(Waiter node, Waiter next);

  public abstract void onThreadBound(Waiter node, Thread thread);

  public abstract Object executeAsync(Task task, Completion completion);

  public abstract String describe();

  public abstract boolean canApply(ResolvableFuture future, ListenerEntry entry);

  public abstract boolean canReplace(ResolvableFuture future, Object expect, Object update);

  public abstract boolean canMove(ResolvableFuture future, Waiter expect, Waiter update);

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Type erasure removes the cast, so the checked exception passes through unwrapped; the
    // RuntimeException return type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
