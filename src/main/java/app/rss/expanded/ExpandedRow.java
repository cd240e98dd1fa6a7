/*
 * Records the pairs read from one row, the row number, and whether the row was read reversed.
 * Equality and hashing use the pairs and the reversed flag, not the row number.
 */
package app.rss.expanded;

import java.util.ArrayList;
import java.util.List;

final class ExpandedRow {

    private final List<ExpandedPair> pairs;
    private final int rowNumber;
    private final boolean wasReversed;

    ExpandedRow(List<ExpandedPair> pairs, int rowNumber, boolean wasReversed) {
        // Copies the list, so later changes to the caller's list leave the row unchanged; getPairs
        // returns this copy itself.
        this.pairs = new ArrayList<>(pairs);
        this.rowNumber = rowNumber;
        this.wasReversed = wasReversed;
    }

    List<ExpandedPair> getPairs() {
        return pairs;
    }

    int getRowNumber() {
        return rowNumber;
    }

    boolean matchesPairs(List<ExpandedPair> otherPairs) {
        // Unlike equals, this ignores the reversed flag and compares only the pairs, in order.
        return pairs.equals(otherPairs);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ExpandedRow)) {
            return false;
        }
        ExpandedRow that = (ExpandedRow) o;

        return pairs.equals(that.getPairs()) && wasReversed == that.wasReversed;
    }

    @Override
    public int hashCode() {
        return pairs.hashCode() ^ Boolean.valueOf(wasReversed).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + pairs + " }";
    }

}
