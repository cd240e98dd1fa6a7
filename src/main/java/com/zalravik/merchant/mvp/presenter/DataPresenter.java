/*
 * Loads nearby merchant data for a DataHomeView in one request. getDataList forwards its filters
 * to the MerchantModel, shows the parsed merchant list, then reads trade totals from the
 * response's expandData. The request has no loader, runs on io, delivers on the main thread and is
 * disposed with the view's lifecycle.
 */
package com.zalravik.merchant.mvp.presenter;

import android.app.Application;

import app.contract.DataHomeView;
import app.contract.MerchantModel;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.DataHomeListBean;

import com.jess.arms.http.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import com.jess.arms.utils.RxLifecycleUtils;

public class DataPresenter extends BasePresenter<MerchantModel, DataHomeView> {

    /**
     * Handed to the ErrorHandleSubscriber in getDataList; onDestroy sets it to null after the base
     * teardown.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public DataPresenter(MerchantModel model, DataHomeView rootView) {
        super(model, rootView);
    }

    /**
     * Passes all filters through unchanged to fetchNearbyMerchants. A success response is parsed
     * in two stages inside one try block: first the list from data, then the totals from
     * expandData.
     */
    public void getDataList(String certifyType, String payStatus, Integer registPid, Integer registCid, Double sellerLongitude, Double sellerLatitude, int payStartDate, int payEndData) {
        mModel.fetchNearbyMerchants(certifyType, payStatus, registPid, registCid, sellerLongitude, sellerLatitude, payStartDate, payEndData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        if(o.isSuccess()) {
                            try {
                                Object obj = o.getData();
                                String json = JsonUtils.toJsonWithoutNulls(obj);
                                List<DataHomeListBean> merchantRecords = JsonUtils.parseList(json, new TypeToken<List<DataHomeListBean>>(){});
                                mRootView.showDataList(merchantRecords);

                                // If building or reading this JSONObject throws, the catch
                                // replaces the list just shown with an empty one, and showTotal is
                                // skipped.
                                JSONObject dataObj = new JSONObject(o.getExpandData().toString());
                                // Missing keys default to zero. For example, an expandData of
                                // {"tradeAmount":12.5} gives showTotal(12.5, 0).
                                double amountTotal = dataObj.has("tradeAmount") ? dataObj.getDouble("tradeAmount") : 0;
                                int cntTotal = dataObj.has("tradeTotal") ? dataObj.getInt("tradeTotal") : 0;
                                mRootView.showTotal(amountTotal, cntTotal);
                            } catch (JSONException e) {
                                // Reached when either stage throws JSONException, so the view
                                // still gets a list, just an empty one.
                                mRootView.showDataList(new ArrayList<DataHomeListBean>());
                                e.printStackTrace();;
                            }
                        } else {
                            mRootView.showMessage(o.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
