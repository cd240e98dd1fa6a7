/*
 * Finds PDF417 symbols in a binary image and decodes them with the ZXing detector and scanning
 * decoder. For each group of detected points, decodeAll estimates a minimum and maximum codeword
 * width from horizontal spacing and decodes the symbol within that range. It wraps the text, raw
 * bytes, points and error-correction level in a Result. decode passes multiple as false, returns
 * the first result, and throws NotFoundException when there is none.
 */
package pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 */
public final class Pdf417Reader implements Reader {

  private static Result[] decodeAll(com.google.zxing.BinaryBitmap image, Map<DecodeHintType,?> hints, boolean multiple)
      throws NotFoundException, FormatException, ChecksumException {
    final List<Result> results = new ArrayList<>();
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    // An exception from decoding any one symbol leaves the loop, so results already built for
    // earlier symbols are discarded.
    for (ResultPoint[] points: detectorResult.getPoints()) {
      // Points 4 to 7 are passed to the decoder as the symbol's image corners; the width bounds
      // come from the helpers below.
      DecoderResult decoderResult = com.google.zxing.pdf417.decoder.PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7],
               minCodewordWidth(points), maxCodewordWidth(points));
      Result result = new Result(
          decoderResult.getText(),
          decoderResult.getRawBytes(),
          points,
          BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      // getOther may be null, in which case no PDF417 extra metadata is attached.
      PDF417ResultMetadata pdf417ResultMetadata = (PDF417ResultMetadata) decoderResult.getOther();
      if (pdf417ResultMetadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(result);
    }
    return (Result[]) results.toArray(new Result[results.size()]);
  }

  private static int maxCodewordWidth(ResultPoint[] p) {
    // Two of the four spans are scaled by 17/18 with integer division, so a span of 36 becomes 34.
    // A missing point gives 0, which cannot raise the maximum.
    return Math.max(Math.max(pointDistance(p[0], p[4]), pointDistance(p[6], p[2]) * 17 / 18),
      Math.max(pointDistance(p[1], p[5]), pointDistance(p[7], p[3]) * 17 / 18));
  }

  private static int pointDistance(ResultPoint p1, ResultPoint p2) {
    if (p1 != null && p2 != null) {
      // Only the x difference counts, and the cast truncates, so x values of 10.0 and 44.7 give
      // 34.
      return (int) Math.abs(p1.getX() - p2.getX());
    }
    return 0;
  }

  private static int minCodewordWidth(ResultPoint[] p) {
    return Math.min(Math.min(pointDistanceOrMax(p[0], p[4]), pointDistanceOrMax(p[6], p[2]) * 17 / 18),
      Math.min(pointDistanceOrMax(p[1], p[5]), pointDistanceOrMax(p[7], p[3]) * 17 / 18));
  }

  private static int pointDistanceOrMax(ResultPoint p1, ResultPoint p2) {
    if (p1 != null && p2 != null) {
      return (int) Math.abs(p1.getX() - p2.getX());
    }
    // Returns Integer.MAX_VALUE rather than the 0 used by pointDistance because the caller takes a
    // minimum.
    return Integer.MAX_VALUE;
  }

  @Override
  public void reset() {
    // nothing needs to be reset
  }

  @Override
  public Result decode(com.google.zxing.BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
    return decode(image, null);
  }

  @Override
  public Result decode(com.google.zxing.BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    Result[] results = decodeAll(image, hints, false);
    if (results == null || results.length == 0 || results[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return results[0];
  }

}
