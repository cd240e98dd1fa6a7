package api;

import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Start-up requests (update check, system data) and the pay-password code. Parameters go as
 * query parameters, which ApiInterceptor moves into the encrypted POST body.
 */
public interface OrderService {

    /**
     * Sends a code for a scene ("updatePayPassword") to the logged-in user's mobile.
     */
    @POST("sms/sendToUser")
    Observable<BaseJson> updatePassword(@Query("scene") String scene);

    /**
     * Latest version of the app (type 0) or of the mini program (type 2); answer: UpdateInfoBean.
     */
    @POST("app/checkUpdate")
    Observable<BaseJson> fetchOrderDetail(@Query("version") String version, @Query("type") int type);

    /**
     * System data (region and bank caches as JSON text, about text, service tel); answer: SysDataBean.
     */
    @POST("app/sysData")
    Observable<BaseJson> fetchOrders();
}
