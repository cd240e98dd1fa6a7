/*
 * Produces a MerchantInfoModel on each get() by taking a NoticeListModel from the injected
 * provider and passing it to NoticeListModule.bindModel, which returns the same object under the
 * MerchantInfoModel type. Static provideInstance mirrors that path without a factory instance.
 */
package app.di2;

import app.contract.MerchantInfoModel;
import com.zalravik.merchant.mvp.model.NoticeListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NoticeListPresenterFactory implements Factory<MerchantInfoModel> {
  private final NoticeListModule module;

  private final Provider<NoticeListModel> modelProvider;

  public NoticeListPresenterFactory(NoticeListModule module, Provider<NoticeListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static NoticeListPresenterFactory create(NoticeListModule module,
                                                  Provider<NoticeListModel> modelProvider) {
    return new NoticeListPresenterFactory(module, modelProvider);
  }

  public static MerchantInfoModel provideInstance(NoticeListModule module,
      Provider<NoticeListModel> modelProvider) {
    // The provider is asked once per call; this class caches nothing.
    return provideNonNull(module, modelProvider.get());
  }

  public static MerchantInfoModel provideNonNull(NoticeListModule module, NoticeListModel model) {
    // Null from bindModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MerchantInfoModel get() {
    return provideInstance(module, modelProvider);
  }
}
