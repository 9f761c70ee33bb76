/*
 * Numbers the elements of a source iterator from 0, yielding one IndexedValue per next.
 */
package unnamed;

import java.util.Iterator;

public class IndexingIterator implements Iterator<IndexedValue> {
  public final Iterator source;
  /**
   * Starts at 0 and rises by one on each next call.
   */
  private int index;

  public IndexingIterator(Iterator source) { this.source = source; }

  @Override
  public boolean hasNext() { return source.hasNext(); }

  @Override
  public IndexedValue next() { return new IndexedValue(index++, source.next()); }
}
