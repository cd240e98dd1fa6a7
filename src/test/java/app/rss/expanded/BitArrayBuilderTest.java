/*
 * Checks that BitArrayBuilder turns expanded pairs into bits, twelve per present character, most
 * significant bit first.
 */
package app.rss.expanded;

import static org.junit.Assert.assertEquals;

import com.google.zxing.common.BitArray;

import java.util.Arrays;

import org.junit.Test;

import reader.IntPair;

public class BitArrayBuilderTest {

  @Test
  public void writesTwelveBitsPerCharacterMostSignificantFirst() {
    BitArray bits = BitArrayBuilder.buildBitArray(Arrays.asList(
        new ExpandedPair(null, new IntPair(0x123, 0), null, false),
        new ExpandedPair(new IntPair(0xABC, 0), null, null, true)));
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < bits.getSize(); i++) {
      text.append(bits.get(i) ? '1' : '0');
    }
    // 0x123 gives 000100100011 and 0xABC gives 101010111100; the null characters of the pairs add
    // nothing, so the array has 24 bits in all.
    assertEquals("000100100011101010111100", text.toString());
  }

}
