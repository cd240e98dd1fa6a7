package maxicode.decoder;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.common.DecoderResult;

import java.util.Map;

/**
 * <p>The main class which implements MaxiCode decoding -- as opposed to locating and extracting
 * the MaxiCode from an image.</p>
 */
public final class MaxiCodeDecoder {

  /**
   * Built once per decoder over the 64-element field and reused by every correctErrors call.
   */
  private final ReedSolomonDecoder rsDecoder;

  public MaxiCodeDecoder() {
    rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
  }

  /**
   * <p>Decodes a MaxiCode represented as a {@link BitMatrix}.</p>
   *
   * @throws FormatException if the MaxiCode cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public DecoderResult decode(BitMatrix bits, Map<DecodeHintType,?> hints)
      throws FormatException, ChecksumException {
    BitMatrixParser parser = new BitMatrixParser(bits);
    byte[] codewords = parser.readCodewords();

    // The primary message (10 data and 10 error-correction codewords at 0..19) is corrected first,
    // since the mode below is read from its first codeword.
    correctErrors(codewords, 0, 10, 10, 0);
    // Mode is the low 4 bits of the corrected first codeword; only 2 to 5 are accepted here.
    int mode = codewords[0] & 0x0F;
    byte[] datawords;
    switch (mode) {
      case 2:
      case 3:
      case 4:
        // Secondary message from index 20: 84 + 40 = 124 codewords, corrected as two interleaved
        // halves, even then odd, of 42 data and 20 error-correction codewords each.
        correctErrors(codewords, 20, 84, 40, 1);
        correctErrors(codewords, 20, 84, 40, 2);
        datawords = new byte[94];
        break;
      case 5:
        // Same 124 codewords, split 68 + 56, so each half holds 34 data and 28 error-correction
        // codewords.
        correctErrors(codewords, 20, 68, 56, 1);
        correctErrors(codewords, 20, 68, 56, 2);
        datawords = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    // The primary error-correction codewords at 10..19 are skipped, e.g. 94 = 10 primary + 84
    // secondary data codewords.
    System.arraycopy(codewords, 0, datawords, 0, 10);
    System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

    return DecodedBitStreamParser.decode(datawords, mode);
  }

  /**
   * <p>Given data and error-correction codewords received, possibly corrupted by errors, attempts to
   * correct the errors in-place using Reed-Solomon error correction.</p>
   *
   * @param codewords data and error correction codewords
   * @param start index into codewords array of start of data
   * @param dataCodewords number of codewords that are data bytes
   * @param ecCodewords number of codewords that are error correction codewords
   * @param mode 0 for all codewords, 1 for even positions, 2 for odd positions
   * @throws ChecksumException if error correction fails
   */
  private void correctErrors(byte[] codewords,
                             int start,
                             int dataCodewords,
                             int ecCodewords,
                             int mode) throws ChecksumException {
    int codewordsInts = dataCodewords + ecCodewords;
    int divisor = mode == 0 ? 1 : 2;
    // Holds every codeword for mode 0, or one half (every other codeword) for modes 1 and 2.
    int[] codewordsIntsArray = new int[codewordsInts / divisor];
    for (int i = 0; i < codewordsInts; i++) {
      // Mode 1 keeps even offsets and mode 2 keeps odd ones; i / divisor packs the kept ones
      // densely.
      if (mode == 0 || i % 2 == (mode - 1)) {
        codewordsIntsArray[i / divisor] = codewords[i + start] & 0xFF;
      }
    }
    try {
      // Each interleaved half carries only its share of the error-correction codewords.
      rsDecoder.decode(codewordsIntsArray, ecCodewords / divisor);
    } catch (ReedSolomonException ignored) {
      throw ChecksumException.getChecksumInstance();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < dataCodewords; i++) {
      if (mode == 0 || i % 2 == (mode - 1)) {
        codewords[i + start] = (byte) codewordsIntsArray[i / divisor];
      }
    }
  }

}
