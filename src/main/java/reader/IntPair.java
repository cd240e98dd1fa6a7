/*
 * Integer coordinate pair with value equality on both fields.
 */
package reader;

public class IntPair {


  private final int x;
  private final int y;
  
  public IntPair(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public final int getY() {
    return y;
  }

  public final int getX() {
    return x;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof IntPair)) {
      return false;
    } else {
      IntPair otherPoint = (IntPair) other;
      return x == otherPoint.x && y == otherPoint.y;
    }
  }

  @Override
  public final int hashCode() {
    // XOR hash: (3,5) and (5,3) both give 6, and every (n,n) gives 0, so these collide.
    return (x ^ y);
  }

  @Override
  public final String toString() {
    // Renders as x(y), for example (3,5) becomes 3(5).
    return x + "(" + y + ')';
  }
  
}
