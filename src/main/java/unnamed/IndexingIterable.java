/*
 * Wraps an Iterable so that each iterator() call starts a fresh IndexingIterator at zero.
 */
package unnamed;

import java.util.Iterator;

public class IndexingIterable implements Iterable<IndexedValue> {
  private final Iterable source;

  public IndexingIterable(Iterable source) { this.source = source; }

  @Override
  public Iterator<IndexedValue> iterator() { return new IndexingIterator(source.iterator()); }
}
