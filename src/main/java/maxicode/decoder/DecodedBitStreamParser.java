package maxicode.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.ECIStringBuilder;

/**
 * <p>Turns the data codewords of a MaxiCode into text, after ISO/IEC 16023: the structured
 * carrier message of modes 2 and 3, and the code sets A to E of the secondary message and of
 * modes 4 and 5.</p>
 */
final class DecodedBitStreamParser {

  // Code set entries that stand for a function rather than a character. The five shifts are
  // consecutive, so SHIFT_A + n shifts to set n.
  private static final char SHIFT_A = '\uE000';
  private static final char SHIFT_B = '\uE001';
  private static final char SHIFT_C = '\uE002';
  private static final char SHIFT_D = '\uE003';
  private static final char SHIFT_E = '\uE004';
  private static final char TWO_SHIFT_A = '\uE005';
  private static final char THREE_SHIFT_A = '\uE006';
  private static final char LATCH_A = '\uE007';
  private static final char LATCH_B = '\uE008';
  private static final char LOCK = '\uE009';
  private static final char ECI = '\uE00A';
  private static final char NS = '\uE00B';
  private static final char PAD = '\uE00C';

  private static final char GS = '\u001D';
  private static final String FS_GS_RS = "\u001C\u001D\u001E";

  /**
   * Code sets A to E, 64 values each; a character's Latin-1 value stands for its byte.
   */
  private static final String[] CODE_SETS = {
      "\rABCDEFGHIJKLMNOPQRSTUVWXYZ" + ECI + FS_GS_RS + NS + ' ' + PAD + "\"#$%&'()*+,-./0123456789:"
          + SHIFT_B + SHIFT_C + SHIFT_D + SHIFT_E + LATCH_B,
      "`abcdefghijklmnopqrstuvwxyz" + ECI + FS_GS_RS + NS + '{' + PAD + "}~\u007F;<=>?[\\]^_ ,./:@!|"
          + PAD + TWO_SHIFT_A + THREE_SHIFT_A + PAD + SHIFT_A + SHIFT_C + SHIFT_D + SHIFT_E + LATCH_A,
      range('\u00C0', '\u00DA') + ECI + FS_GS_RS + NS + range('\u00DB', '\u00DF')
          + "\u00AA\u00AC\u00B1\u00B2\u00B3\u00B5\u00B9\u00BA\u00BC\u00BD\u00BE" + range('\u0080', '\u0089')
          + LATCH_A + ' ' + LOCK + SHIFT_D + SHIFT_E + LATCH_B,
      range('\u00E0', '\u00FA') + ECI + FS_GS_RS + NS + range('\u00FB', '\u00FF')
          + "\u00A1\u00A8\u00AB\u00AF\u00B0\u00B4\u00B7\u00B8\u00BB\u00BF" + range('\u008A', '\u0094')
          + LATCH_A + ' ' + SHIFT_C + LOCK + SHIFT_E + LATCH_B,
      range('\u0000', '\u001A') + ECI + PAD + PAD + '\u001B' + NS + FS_GS_RS + "\u001F\u009F"
          + "\u00A0\u00A2\u00A3\u00A4\u00A5\u00A6\u00A7\u00A9\u00AD\u00AE\u00B6" + range('\u0095', '\u009E')
          + LATCH_A + ' ' + SHIFT_C + SHIFT_D + LOCK + LATCH_B,
  };

  /**
   * A secondary message that opens with this header gets the carrier fields after its two-digit
   * year, that is at index 9.
   */
  private static final String HEADER = "[)>\u001E01\u001D";

  private DecodedBitStreamParser() {
  }

  /**
   * @param datawords 10 primary and 84 secondary data codewords for modes 2 to 4, or 10 and 68 for
   *     mode 5
   * @param mode 2 or 3 for a structured carrier message (numeric or alphanumeric postcode), 4 for
   *     standard and 5 for full error correction
   * @throws FormatException for any other mode, a mode 2 postcode longer than ten digits, or an
   *     ECI or numeric shift that is cut off or names an unknown character set
   */
  static DecoderResult decode(byte[] datawords, int mode) throws FormatException {
    String text;
    switch (mode) {
      case 2:
      case 3:
        String postcode;
        if (mode == 2) {
          long number = 0;
          for (int k = 4; k >= 0; k--) {
            number = (number << 6) | sixBits(datawords, k);
          }
          // The length field counts digits, and 30 bits hold at most ten.
          int length = sixBits(datawords, 5);
          if (length > 10) {
            throw FormatException.getFormatInstance();
          }
          postcode = zeroPad(number, length);
        } else {
          StringBuilder chars = new StringBuilder(6);
          for (int k = 5; k >= 0; k--) {
            chars.append(CODE_SETS[0].charAt(sixBits(datawords, k)));
          }
          postcode = chars.toString();
        }
        int country = ((datawords[6] >> 4) & 0x03) | (datawords[7] << 2) | ((datawords[8] & 0x03) << 8);
        int service = ((datawords[8] >> 2) & 0x0F) | (datawords[9] << 4);
        String carrier = postcode + GS + zeroPad(country, 3) + GS + zeroPad(service, 3) + GS;
        String message = decodeText(datawords, 10, datawords.length - 10);
        text = message.startsWith(HEADER) && message.length() >= 9
            ? message.substring(0, 9) + carrier + message.substring(9)
            : carrier + message;
        break;
      case 4:
      case 5:
        text = decodeText(datawords, 1, datawords.length - 1);
        break;
      default:
        throw FormatException.getFormatInstance();
    }
    return new DecoderResult(datawords, text, null, String.valueOf(mode));
  }

  /**
   * The primary message packs its fields in 6-bit groups that straddle codewords: group k is the
   * top two bits of codeword k below the low four bits of codeword k + 1.
   */
  private static int sixBits(byte[] datawords, int k) {
    return ((datawords[k] >> 4) & 0x03) | ((datawords[k + 1] & 0x0F) << 2);
  }

  private static String zeroPad(long value, int width) {
    StringBuilder digits = new StringBuilder(Long.toString(value));
    while (digits.length() < width) {
      digits.insert(0, '0');
    }
    return digits.toString();
  }

  private static String range(char first, char last) {
    StringBuilder chars = new StringBuilder();
    for (char c = first; c <= last; c++) {
      chars.append(c);
    }
    return chars.toString();
  }

  /**
   * Reads count codewords from start through the code sets, beginning in set A. A shift lasts
   * one character (two or three for the multiple shifts to A), a latch or a lock lasts until the
   * next one. Pads are dropped.
   */
  private static String decodeText(byte[] codewords, int start, int count) throws FormatException {
    ECIStringBuilder result = new ECIStringBuilder(count);
    int end = start + count;
    int set = 0;
    int returnSet = 0;
    int shiftLeft = 0;
    for (int i = start; i < end; i++) {
      char c = CODE_SETS[set].charAt(codewords[i] & 0x3F);
      switch (c) {
        case LATCH_A:
        case LATCH_B:
          set = c == LATCH_A ? 0 : 1;
          shiftLeft = 0;
          continue;
        case LOCK:
          shiftLeft = 0;
          continue;
        case SHIFT_A:
        case SHIFT_B:
        case SHIFT_C:
        case SHIFT_D:
        case SHIFT_E:
        case TWO_SHIFT_A:
        case THREE_SHIFT_A:
          returnSet = set;
          set = c <= SHIFT_E ? c - SHIFT_A : 0;
          shiftLeft = c <= SHIFT_E ? 1 : c - TWO_SHIFT_A + 2;
          continue;
        case NS:
          // Nine digits packed into the next five codewords as one 30-bit number.
          if (i + 5 >= end) {
            throw FormatException.getFormatInstance();
          }
          long digits = 0;
          for (int k = 0; k < 5; k++) {
            digits = (digits << 6) | (codewords[++i] & 0x3F);
          }
          result.append(zeroPad(digits, 9));
          break;
        case ECI:
          // The first codeword after ECI tells by its leading ones how many more follow: 0xxxxx,
          // 10xxxx, 110xxx or 1110xx for 0 to 3 more.
          if (i + 1 >= end) {
            throw FormatException.getFormatInstance();
          }
          int first = codewords[++i] & 0x3F;
          int more = first < 0x20 ? 0 : first < 0x30 ? 1 : first < 0x38 ? 2 : first < 0x3C ? 3 : -1;
          if (more < 0 || i + more >= end) {
            throw FormatException.getFormatInstance();
          }
          int value = first & (0x3F >> (more + 1));
          for (int k = 0; k < more; k++) {
            value = (value << 6) | (codewords[++i] & 0x3F);
          }
          result.appendECI(value);
          break;
        case PAD:
          break;
        default:
          result.append(c);
          break;
      }
      if (shiftLeft > 0 && --shiftLeft == 0) {
        set = returnSet;
      }
    }
    return result.toString();
  }

}
