/*
 * Holds one boolean saying whether a decoded PDF417 code is the last segment; getLastSegment is
 * the only way to read it back.
 */
package pdf417;

/**
 * Metadata attached to PDF417 codes.
 */
public final class Pdf417Metadata {
  private boolean lastSegment;

  public boolean getLastSegment() {
    return lastSegment;
  }

  public void setLastSegment(boolean lastSegment) {
    this.lastSegment = lastSegment;
  }

  /**
   * This setter and the ones below accept their argument but store nothing, so those values cannot
   * be read back.
   */
  public void setSegmentIndex(int segmentIndex) {
  }

  public void setFileId(String fileId) {
  }

  @Deprecated
  public void setOptionalData(int[] optionalData) {
  }

  public void setAddressee(String addressee) {
  }

  public void setSegmentCount(int segmentCount) {
  }

  public void setSender(String sender) {
  }

  public void setFileSize(long fileSize) {
  }

  public void setTimestamp(long timestamp) {
  }

  public void setFileName(String fileName) {
  }

  public void setChecksum(int checksum) {
  }

}
