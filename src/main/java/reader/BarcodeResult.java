/*
 * Holds a decoded int value, its bits array and two ResultPoints on one row; the fields are final,
 * but the arrays are kept and returned by reference, and equality and hash use the value alone.
 */
package reader;

import com.google.zxing.ResultPoint;

public final class BarcodeResult {

    private final int value;
    private final int[] bits;
    private final ResultPoint[] points;

    public BarcodeResult(int text, int[] bits, int x1, int x2, int y) {
        this.value = text;
        this.bits = bits;
        float dy = y;
        // Both points share row y; for example (7, bits, 10, 50, 3) gives (10,3) and (50,3).
        this.points = new ResultPoint[]{new ResultPoint(x1, dy), new ResultPoint(x2, dy)};
    }

    public ResultPoint[] getPoints() {
        return points;
    }

    public int[] getBits() {
        return bits;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BarcodeResult)) {
            return false;
        }
        BarcodeResult other = (BarcodeResult) o;
        // Equal values compare equal even when bits or points differ, matching hashCode.
        return value == other.value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
