package storage;

/**
 * Outcome of one {@link StorageClient#asyncPutObject upload}; called once, on the storage
 * client's worker thread.
 */
public interface UploadCallback {

    /** The file is stored. */
    void onSuccess();

    /** The file could not be read or the server refused it. */
    void onFailure();
}
