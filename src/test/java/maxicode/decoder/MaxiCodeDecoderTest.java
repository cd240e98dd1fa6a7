/*
 * Tests MaxiCodeDecoder on symbols built in symbol(), which writes 94 data codewords, adds
 * Reed-Solomon check codewords over the MaxiCode field and places all 144 codewords' bits through
 * BitMatrixParser.MODULE_BITS. One test flips three modules and expects error correction to
 * recover the text, with the mode reported as the EC level. The other expects FormatException for
 * modes 1 and 6.
 */
package maxicode.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import java.util.Arrays;

import org.junit.Test;

public class MaxiCodeDecoderTest {

  /**
   * A symbol of the given mode with text in code set A (capitals, digits and space) and pads,
   * laid out as in BitMatrixParser: primary block, then two interleaved secondary blocks.
   */
  private static BitMatrix symbol(int mode, String text) {
    int[] data = new int[94];
    // Unused codewords hold the pad 33; the mode takes index 0 and the text starts at index 1.
    Arrays.fill(data, 33);
    data[0] = mode;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Capitals map to 1 to 26 (A gives 1); digits and space keep their ASCII value, so '1' stays
      // 49 and ' ' stays 32.
      data[i + 1] = c >= 'A' && c <= 'Z' ? c - 64 : c;
    }
    ReedSolomonEncoder encoder = new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64);
    int[] codewords = new int[144];
    int[] primary = new int[20];
    System.arraycopy(data, 0, primary, 0, 10);
    // Primary block: 10 data codewords, then 10 check codewords.
    encoder.encode(primary, 10);
    System.arraycopy(primary, 0, codewords, 0, 20);
    for (int half = 0; half < 2; half++) {
      int[] block = new int[62];
      // Secondary data from index 10 is split by parity, even into block 0 and odd into block 1,
      // 42 each (10 + 84 = 94); after 20 check codewords apiece the blocks are written back
      // interleaved from codeword 20.
      for (int j = 0; j < 42; j++) {
        block[j] = data[10 + half + 2 * j];
      }
      encoder.encode(block, 20);
      for (int j = 0; j < 62; j++) {
        codewords[20 + half + 2 * j] = block[j];
      }
    }
    BitMatrix matrix = new BitMatrix(30, 33);
    for (int y = 0; y < 33; y++) {
      for (int x = 0; x < 30; x++) {
        // MODULE_BITS numbers data bits from 1, so 0 (giving -1) is a module without data; bit b
        // is bit 5 - b % 6 of codeword b / 6, most significant first.
        int bit = BitMatrixParser.MODULE_BITS[y][x] - 1;
        if (bit >= 0 && (codewords[bit / 6] & (1 << (5 - bit % 6))) != 0) {
          matrix.set(x, y);
        }
      }
    }
    return matrix;
  }

  @Test
  public void decodesModeFourTextEvenWithFlippedModules() throws Exception {
    BitMatrix matrix = symbol(4, "MERCHANT SN 12345");
    matrix.flip(3, 0);
    matrix.flip(12, 30);
    matrix.flip(20, 12);
    DecoderResult result = new MaxiCodeDecoder().decode(matrix, null);
    assertEquals("MERCHANT SN 12345", result.getText());
    assertEquals("4", result.getECLevel());
  }

  @Test
  public void rejectsModesOutsideTwoToFive() {
    assertThrows(FormatException.class, () -> new MaxiCodeDecoder().decode(symbol(1, "X"), null));
    assertThrows(FormatException.class, () -> new MaxiCodeDecoder().decode(symbol(6, "X"), null));
  }

}
