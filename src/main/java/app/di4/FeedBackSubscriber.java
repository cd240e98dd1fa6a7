/*
 * Adapts an image upload to RxJava's ObservableOnSubscribe. The presenter, bucket, object key,
 * StorageClient and file path are fixed at construction. Each subscription passes them, together
 * with its emitter, to FeedBackPresenter.runUploadImage.
 */
package app.di4;

import com.zalravik.merchant.mvp.presenter.FeedBackPresenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import storage.StorageClient;

public final class FeedBackSubscriber implements ObservableOnSubscribe {
    public final FeedBackPresenter presenter;
    public final String bucket;
    public final String objectKey;
    /**
     * Unlike the other fields this one is not final, so it can be replaced after construction, and
     * a later subscription uses whatever value it holds then.
     */
    public StorageClient listener;
    public final String filePath;

    public FeedBackSubscriber(FeedBackPresenter presenter, String bucket, String objectKey, StorageClient listener, String filePath) {
        this.presenter = presenter;
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.listener = listener;
        this.filePath = filePath;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        FeedBackPresenter.runUploadImage(presenter, bucket, objectKey, listener, filePath, emitter);
    }
}
