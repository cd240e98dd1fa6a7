/*
 * Immutable carrier of one upload's bucket, object key and local file path, all set once in the
 * constructor. StorageClient.putObject reads it, rejects an empty key or a null path, and sends
 * the bucket header only when the bucket is non-empty.
 */
package upload;

/**
 * One file to upload to the storage service: the bucket (may be empty), the key it is stored
 * under, and the local file.
 */
public class UploadRequest {

    private final String bucket;
    private final String objectKey;
    private final String filePath;

    public UploadRequest(String bucket, String objectKey, String filePath) {
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.filePath = filePath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getFilePath() {
        return filePath;
    }
}
