package api;

import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Update check, home banners and verification codes. Every parameter goes as a query parameter:
 * ApiInterceptor moves them, with timestamp, clientVersion, token and sign, into the encrypted
 * POST body.
 */
public interface UserService {

    /**
     * Latest version of the app (type 0) or of the mini program (type 2); answer: UpdateInfoBean.
     */
    @POST("app/checkUpdate")
    Observable<BaseJson> getUserInfo(@Query("version") String version, @Query("type") int type);

    /**
     * Home banners of a position (1 = home top); answer: list of BannerBean.
     */
    @POST("home/banners")
    Observable<BaseJson> getHome(@Query("type") int type);

    /**
     * Sends a code for a scene ("login", "deviceAuth" to mobile; "changeMobile" to newMobile);
     * answer: the code or null.
     */
    @POST("sms/send")
    Observable<BaseJson> sendVerifyCode(@Query("mobile") String mobile, @Query("scene") String scene,
                                        @Query("newMobile") String newMobile);

    /**
     * Sends a code for a scene ("updatepassword") to the logged-in user's mobile.
     */
    @POST("sms/sendToUser")
    Observable<BaseJson> getVerifyCode(@Query("scene") String scene);

    /**
     * Sends a code for the scene "forgetPassword" to mobile (same request as sendVerifyCode).
     */
    @POST("sms/send")
    Observable<BaseJson> sendForgetCode(@Query("mobile") String mobile, @Query("scene") String scene,
                                        @Query("newMobile") String newMobile);
}
