package api;

import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Service used outside the models (SmallAppManager). Parameters go as query parameters, which
 * ApiInterceptor moves into the encrypted POST body.
 */
public interface ApiService {

    /**
     * Latest version of the app (type 0) or of the mini program (type 2); answer: UpdateInfoBean.
     */
    @POST("app/checkUpdate")
    Observable<BaseJson> checkUpdate(@Query("version") String version, @Query("type") int type);
}
