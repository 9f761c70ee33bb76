/*
 * A set of annotation names of which only emptiness is ever read; EMPTY has none.
 */
package unnamed;

public class Annotations {
  public static final Annotations EMPTY = new Annotations();

  private final String[] names;

  public Annotations(String... names) { this.names = names; }

  public boolean isEmpty() { return names.length == 0; }
}
