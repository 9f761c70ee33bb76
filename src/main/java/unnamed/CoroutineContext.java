/*
 * An ordered list of elements looked up by key identity; an Element is itself a one-element
 * context, so get, plus and fold accept either form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An immutable set of elements, at most one per key, in insertion order. */
public class CoroutineContext {
  private final List<Element> elements;

  CoroutineContext(List<Element> elements) { this.elements = elements; }

  List<Element> elements() { return elements; }

  public Element get(Key key) {
    // Goes through elements(), not the field, because an Element's field is null and its override
    // answers with itself.
    for (Element element : elements()) {
      if (element.key == key) return element;
    }
    // Gives null when no element has the key.
    return null;
  }

  /** The right side's elements replace same-key ones. */
  public CoroutineContext plus(CoroutineContext context) {
    List<Element> merged = new ArrayList<>();
    for (Element element : elements()) {
      // Left elements whose key the right holds are dropped before the right is appended, so
      // replaced keys move to the end: (A,B) plus A' gives (B,A').
      if (context.get(element.key) == null) merged.add(element);
    }
    merged.addAll(context.elements());
    return new CoroutineContext(merged);
  }

  public Object fold(Object initial, ContextFoldStep step) {
    Object acc = initial;
    for (Element element : elements()) {
      acc = step.apply(acc, element);
    }
    return acc;
  }

  /** Compared by identity. */
  public static final class Key {
  }

  /** A context holding just itself. */
  public abstract static class Element extends CoroutineContext {
    final Key key;

    protected Element(Key key) {
      super(null);
      this.key = key;
    }

    @Override
    List<Element> elements() { return Collections.singletonList(this); }
  }
}
