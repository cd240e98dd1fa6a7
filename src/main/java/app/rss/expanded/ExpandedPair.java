/*
 * Holds one pair of decoded characters and the finder pattern between them, as an unchangeable
 * value. equals and hashCode cover all three fields and accept null in each, so a pair without a
 * right character still compares and hashes without error.
 */
package app.rss.expanded;

import reader.BarcodeResult;
import reader.IntPair;

final class ExpandedPair {

    private final IntPair leftChar;
    private final IntPair rightChar;
    private final BarcodeResult finderPattern;

    ExpandedPair(IntPair leftChar, IntPair rightChar, BarcodeResult finderPattern, boolean mayBeLast) {
        this.leftChar = leftChar;
        this.rightChar = rightChar;
        this.finderPattern = finderPattern;
    }

    public boolean isRightAbsent() {
        return rightChar == null;
    }

    BarcodeResult getFinderPattern() {
        return finderPattern;
    }

    IntPair getLeftChar() {
        return leftChar;
    }

    IntPair getRightChar() {
        return rightChar;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof ExpandedPair)) {
            return false;
        }
        ExpandedPair that = (ExpandedPair) o;
        return equalsOrNull(leftChar, that.leftChar) &&
                equalsOrNull(rightChar, that.rightChar) &&
                equalsOrNull(finderPattern, that.finderPattern);
    }

    @Override
    public int hashCode() {
        // The field hashes are combined by XOR, with 0 for null, so equal pairs hash alike. When
        // the left and right characters are equal, they cancel and the result is the finder
        // pattern's hash alone.
        return hashNotNull(leftChar)
                ^ hashNotNull(rightChar)
                ^ hashNotNull(finderPattern);
    }

    private static boolean equalsOrNull(Object o1, Object o2) {
        return o1 == null ?
                o2 == null :
                o1.equals(o2);
    }

    private static int hashNotNull(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    @Override
    public String toString() {
        // A missing finder pattern prints as "null" instead of calling getValue on it.
        return "[ " + leftChar + " , " + rightChar + " : " +
                (finderPattern == null ? "null" : finderPattern.getValue()) + " ]";
    }

}
