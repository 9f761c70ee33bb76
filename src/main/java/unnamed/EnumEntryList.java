/*
 * Reads an enum entries array in place through the List interface; a get out of range throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** An immutable list of enum entries. */
public final class EnumEntryList extends AbstractList<Enum> implements RandomAccess {
  private final Enum[] entries;

  public EnumEntryList(Enum[] entries) { this.entries = entries; }

  @Override
  public Enum get(int index) { return entries[index]; }

  @Override
  public int size() { return entries.length; }
}
