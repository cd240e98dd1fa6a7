/*
 * Carries what the Aztec detector found: the sampled bit matrix and corner points held by
 * DetectorResult, plus three read-only values, namely whether the symbol is compact, its data
 * block count and its layer count.
 */
package aztec;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.DetectorResult;

/**
 * <p>Encapsulates the result of detecting an Aztec Code in an image.</p>
 */
public final class AztecDetectorResult extends DetectorResult {

  private final boolean compact;
  private final int nbDatablocks;
  private final int nbLayers;

  public AztecDetectorResult(com.google.zxing.common.BitMatrix bits,
                             ResultPoint[] points,
                             boolean compact,
                             int nbDatablocks,
                             int nbLayers) {
    super(bits, points);
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
  }

  public int getNbLayers() {
    return nbLayers;
  }

  public int getNbDatablocks() {
    return nbDatablocks;
  }

  public boolean isCompact() {
    return compact;
  }

}
