/*
 * Base for zxing one-dimensional readers that keeps per-instance scratch arrays and static helpers
 * for matching bar-width counts against patterns. Subclasses fill the arrays through the getters,
 * adjust counts with decrementMinIndex and incrementMaxIndex from per-element distances, test the
 * shape with isCenterPattern, and choose a pattern with findBestPatternIndex. The arrays keep
 * their contents between calls, so stale values remain unless a subclass overwrites them.
 */
package reader;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

/**
 * Abstract class representing 1D decoders of barcodes, to factor out shared logic.
 */
public abstract class OneDPatternReader extends OneDReader {

    // These two values are critical for determining how permissive the decoding will be.
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.45f;
    private static final float MAX_AVG_VARIANCE = 0.2f;

    /**
     * Eight-slot buffer; lastCounts and lastPattern are sized at half of it, four slots, the same
     * as counts.
     */
    private final int[] pattern = new int[8];
    private final int[] counts = new int[4];
    private final int[] lastCounts = new int[pattern.length / 2]; // pattern/2
    private final float[] centers = new float[4];
    private final int[] lastPattern = new int[pattern.length / 2]; // pattern/2

    private final float[] distances = new float[4];

    protected OneDPatternReader() {
    }

    /**
     * Getters return the live arrays, not copies, so a subclass's writes are seen by every later
     * getter call.
     */
    protected final int[] getPattern() {
        return pattern;
    }

    protected final int[] getCounts() {
        return counts;
    }

    protected final int[] getLastPattern() {
        return lastPattern;
    }

    protected final int[] getLastCounts() {
        return lastCounts;
    }

    protected final float[] getDistances() {
        return distances;
    }

    protected final float[] getCenters() {
        return centers;
    }

    /**
     * Lowers counts at the index of the smallest distance; distances must be at least as long as
     * counts, and ties go to the lowest index because the comparison is strict. For example,
     * distances {0.5, 0.2, 0.2, 0.9} lowers counts[1].
     */
    protected static void decrementMinIndex(int[] counts, float[] distances) {
        int min = 0;
        float minValue = distances[min];
        for (int i = 1; i < counts.length; i++) {
            if (distances[i] < minValue) {
                min = i;
                minValue = distances[i];
            }
        }
        counts[min] = counts[min] - 1;
    }

    /**
     * Mirror of decrementMinIndex: raises counts at the largest distance, with the first index
     * winning ties; for example, distances {0.1, 0.9, 0.9, 0.3} raises counts[1].
     */
    protected static void incrementMaxIndex(int[] counts, float[] distances) {
        int max = 0;
        float maxValue = distances[max];

        for (int i = 1; i < counts.length; i++) {
            if (distances[i] > maxValue) {
                max = i;
                maxValue = distances[i];
            }
        }
        counts[max] = counts[max] + 1;
    }

    protected static boolean isCenterPattern(int[] counts) {
        // Reads counts[0] to counts[3], so shorter arrays throw. Takes the share of the first two
        // counts in the total: {4, 4, 1, 1} gives 8/10 = 0.8, inside the range. All zeros gives
        // NaN, which fails both bounds and returns false.
        int leftCenterCount = counts[0] + counts[1];
        float v = leftCenterCount / (float)(leftCenterCount + counts[2] + counts[3]);
        float centerRatio = v;

        if (centerRatio >= 0.7916667f && centerRatio <= 0.89285713f) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;

            for (int i = 0; i < counts.length; i++) {
                if (counts[i] > max) {
                    max = counts[i];
                }
                if (counts[i] < min) {
                    min = counts[i];
                }
            }

            // The widest entry must be under ten times the narrowest: for {4, 4, 1, 1}, 4 < 10
            // gives true. A zero count makes min zero, so the test fails.
            if (max < min * 10) {
                return true;
            }
        }
        return false;
    }

    // Returns the index of the first pattern whose variance is below the average limit.
    protected static int findBestPatternIndex(int[] counts, int[][] patterns) throws NotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            // zxing's patternMatchVariance yields infinity when any single element exceeds
            // MAX_INDIVIDUAL_VARIANCE, so that pattern cannot pass; list order decides among
            // several close matches.
            if (OneDReader.patternMatchVariance(counts, patterns[i], MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                return i;
            }
        }
        // Reached when patterns is empty or no entry scores under MAX_AVG_VARIANCE; throws zxing's
        // shared NotFoundException instance.
        throw NotFoundException.getNotFoundInstance();
    }
}
