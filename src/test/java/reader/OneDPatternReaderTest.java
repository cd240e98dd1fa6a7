/*
 * Unit tests of OneDPatternReader's static helpers: nudging the count at the smallest or largest
 * error, recognising a center pattern, and choosing the first pattern that matches the counts.
 */
package reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.NotFoundException;

import org.junit.Test;

public class OneDPatternReaderTest {

  @Test
  public void adjustsTheCountAtTheExtremeDistanceFirstIndexOnTies() {
    int[] counts = {3, 5, 2, 7};
    // The smallest value, 0.1, is at indices 1 and 2; the first of these, index 1, drops from 5 to
    // 4.
    OneDPatternReader.decrementMinIndex(counts, new float[] {0.5f, 0.1f, 0.1f, 0.9f});
    assertArrayEquals(new int[] {3, 4, 2, 7}, counts);
    // 0.9 is at indices 0 and 2; index 0 rises from 3 to 4.
    OneDPatternReader.incrementMaxIndex(counts, new float[] {0.9f, 0.2f, 0.9f, 0.1f});
    assertArrayEquals(new int[] {4, 4, 2, 7}, counts);
  }

  @Test
  public void tellsCenterPatterns() {
    assertTrue(OneDPatternReader.isCenterPattern(new int[] {5, 5, 1, 1}));
    assertFalse(OneDPatternReader.isCenterPattern(new int[] {1, 1, 5, 5}));
    assertFalse(OneDPatternReader.isCenterPattern(new int[] {10, 10, 0, 4}));
  }

  @Test
  public void findsTheFirstMatchingPattern() throws NotFoundException {
    int[][] patterns = {{1, 1, 1, 1}, {2, 3, 1, 2}, {2, 3, 1, 2}};
    // {4, 6, 2, 4} is twice {2, 3, 1, 2}, so patterns 1 and 2 both fit it; the first of them, 1,
    // is expected.
    assertEquals(1, OneDPatternReader.findBestPatternIndex(new int[] {4, 6, 2, 4}, patterns));
    assertThrows(NotFoundException.class,
        () -> OneDPatternReader.findBestPatternIndex(new int[] {1, 8, 1, 8}, patterns));
  }

}
