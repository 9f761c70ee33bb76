/*
 * Pairs an int kind with a symbol string, both fixed at construction.
 */
package unnamed;

public class MarkerSymbol {
  public final int kind;
  public final String symbol;

  public MarkerSymbol(int kind, String symbol) {
    this.kind = kind;
    this.symbol = symbol;
  }
}
