/*
 * Round-trips an Aztec symbol. zxing's own AztecWriter encodes the text into a 200 by 200 matrix,
 * and the AztecReader of this package decodes it after Pdf417ReaderTest.bitmap wraps the matrix. A
 * result point callback passed as a decode hint collects the points the reader reports along the
 * way.
 */
package aztec;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import pdf417.Pdf417ReaderTest;

public class AztecReaderTest {

  @Test
  public void decodesSymbolWrittenByZxingAndReportsItsCorners() throws Exception {
    BitMatrix matrix = new AztecWriter().encode("Aztec check 0123456789", BarcodeFormat.AZTEC, 200, 200);
    List<ResultPoint> found = new ArrayList<>();
    // The method reference appends each point the reader reports to found.
    ResultPointCallback callback = found::add;
    Result result = new AztecReader().decode(Pdf417ReaderTest.bitmap(matrix),
        Collections.singletonMap(DecodeHintType.NEED_RESULT_POINT_CALLBACK, callback));
    assertEquals("Aztec check 0123456789", result.getText());
    assertEquals(BarcodeFormat.AZTEC, result.getBarcodeFormat());
    // Four reported points, one for each corner as the test name states.
    assertEquals(4, found.size());
  }

}
