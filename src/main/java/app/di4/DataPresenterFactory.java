package app.di4;

import com.zalravik.merchant.mvp.presenter.DataPresenter;

import app.contract.DataHomeView;
import app.contract.MerchantModel;

import y3.b_2;

/**
 * Only a static builder is offered here, without get() or create().
 */
public final class DataPresenterFactory implements b_2<DataPresenter> {
  /**
   * Passes both arguments straight to the constructor. No fields are injected afterwards.
   */
  public static DataPresenter newInstance(MerchantModel merchantModel, DataHomeView dataView) {
    return new DataPresenter(merchantModel, dataView);
  }
}
