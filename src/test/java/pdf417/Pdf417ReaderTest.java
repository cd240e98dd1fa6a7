/*
 * Tests Pdf417Reader on a symbol written by ZXing's PDF417Writer, checking text, format and
 * metadata, and checks that both Pdf417Reader and AztecReader throw NotFoundException on an
 * all-white image. bitmap() turns a BitMatrix into a binarised image that either reader accepts.
 */
package pdf417;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import aztec.AztecReader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.PDF417Writer;

import org.junit.Test;

public class Pdf417ReaderTest {

  /** Dark modules become black pixels, the rest white; the Aztec test uses it too. */
  public static BinaryBitmap bitmap(BitMatrix matrix) {
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // Opaque black for a set module, opaque white otherwise, one module per pixel.
        pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
      }
    }
    return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
  }

  @Test
  public void decodesSymbolWrittenByZxing() throws Exception {
    BitMatrix matrix = new PDF417Writer().encode("SN-123456789 merchant", BarcodeFormat.PDF_417, 0, 0);
    Result result = new Pdf417Reader().decode(bitmap(matrix), null);
    assertEquals("SN-123456789 merchant", result.getText());
    assertEquals(BarcodeFormat.PDF_417, result.getBarcodeFormat());
    // The writer's default error correction level is 2, and the reader reports it as text.
    assertEquals("2", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    // The PDF417-specific metadata must come back as a PDF417ResultMetadata object.
    assertTrue(result.getResultMetadata().get(ResultMetadataType.PDF417_EXTRA_METADATA) instanceof PDF417ResultMetadata);
  }

  @Test
  public void blankImageIsNotFoundByBothReaders() {
    // A new BitMatrix has no set modules, so every pixel is white.
    BinaryBitmap blank = bitmap(new BitMatrix(300, 300));
    assertThrows(NotFoundException.class, () -> new Pdf417Reader().decode(blank));
    assertThrows(NotFoundException.class, () -> new AztecReader().decode(blank));
  }

}
