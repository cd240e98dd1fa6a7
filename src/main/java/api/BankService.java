package api;

import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;
import retrofit2.http.POST;

/**
 * Bank lists and the merchant's settlement card.
 */
public interface BankService {

    /**
     * All bank names; answer: list of BankNameListBean.
     */
    @POST("bank/names")
    Observable<BaseJson> loadAccount();

    /**
     * The logged-in merchant's settlement card; answer: MyBankBean.
     */
    @POST("bank/card")
    Observable<BaseJson> loadStatus();

    /**
     * Change records of the settlement card; answer: list of BankRecordListBean.
     */
    @POST("bank/records")
    Observable<BaseJson> loadDetail();
}
