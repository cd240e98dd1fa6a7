package api;

import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Account, profile, password, bank card, address, notice and feedback requests. Parameters go as
 * query parameters, which ApiInterceptor moves, with timestamp, clientVersion, token and sign,
 * into the encrypted POST body; a null boxed parameter is left out. Passwords arrive already
 * digested (PasswordUtils.encrypt). Parameters named ext1..ext5 are sent empty by every caller.
 */
public interface MineService {

    /**
     * Login by password (code "") or by SMS code (password = digest of ""); answer data
     * {"token": ...}; code 49 = the device needs an SMS code.
     */
    @POST("user/login")
    Observable<BaseJson> login(@Query("mobile") String mobile, @Query("code") String code,
                               @Query("password") String password, @Query("ext1") String ext1,
                               @Query("ext2") String ext2, @Query("ext3") String ext3,
                               @Query("ext4") String ext4, @Query("ext5") String ext5);

    /**
     * The logged-in user's profile; answer: UserEntity.
     */
    @POST("user/info")
    Observable<BaseJson> load();

    /**
     * The logged-in user's profile (home screen); answer: UserEntity.
     */
    @POST("user/info")
    Observable<BaseJson> loadBanner();

    /**
     * The home screen's notice line: the latest unread notice (else the latest one); answer:
     * HomeReadNoticeBean {title, detail, type} plus the unread count.
     */
    @POST("notice/latest")
    Observable<BaseJson> loadLatestNotice();

    /**
     * The logged-in user's profile (settings screen); answer: UserEntity.
     */
    @POST("user/info")
    Observable<BaseJson> fetchProfileInfo();

    /**
     * The logged-in user's profile (bind machine screen); answer: UserEntity.
     */
    @POST("user/info")
    Observable<BaseJson> getUserInfo();

    /**
     * Logs out the given token (sent before the app clears it).
     */
    @POST("user/logout")
    Observable<BaseJson> fetchProfileByNo(@Query("logoutToken") String logoutToken);

    /**
     * Registers an account; answer data {"token": ...}; code 910 = password refused.
     */
    @POST("user/register")
    Observable<BaseJson> registerMerchant(@Query("inviteCode") String inviteCode, @Query("mobile") String mobile,
                                          @Query("password") String password,
                                          @Query("confirmPassword") String confirmPassword,
                                          @Query("code") String code, @Query("ext1") String ext1,
                                          @Query("ext2") String ext2, @Query("ext3") String ext3,
                                          @Query("ext4") String ext4, @Query("ext5") String ext5);

    /**
     * Sends a registration code (scene "register") to mobile; answer: the code or null.
     */
    @POST("sms/send")
    Observable<BaseJson> verifyRegister(@Query("inviteCode") String inviteCode, @Query("mobile") String mobile,
                                        @Query("scene") String scene, @Query("ext1") String ext1,
                                        @Query("ext2") String ext2, @Query("ext3") String ext3);

    /**
     * Resets a forgotten password with the code sent to mobile.
     */
    @POST("user/resetPassword")
    Observable<BaseJson> loginByPassword(@Query("mobile") String mobile, @Query("password") String password,
                                         @Query("code") String code);

    /**
     * Changes the logged-in user's mobile, with the code sent to the new mobile.
     */
    @POST("user/changeMobile")
    Observable<BaseJson> sendSms(@Query("code") String code, @Query("oldMobile") String oldMobile,
                                 @Query("newMobile") String newMobile);

    /**
     * Changes the logged-in user's login password, with a code (scene "updatepassword").
     */
    @POST("user/changePassword")
    Observable<BaseJson> loadBranches(@Query("password") String password, @Query("code") String code);

    /**
     * Sets the logged-in user's pay password, with a code (scene "updatePayPassword").
     */
    @POST("user/setPayPassword")
    Observable<BaseJson> fetchBranchList(@Query("payPassword") String payPassword, @Query("code") String code);

    /**
     * Saves the settlement card.
     */
    @POST("bank/save")
    Observable<BaseJson> saveBank(@Query("cardNo") String cardNo, @Query("provinceName") String provinceName,
                                  @Query("cityName") String cityName, @Query("bankName") String bankName,
                                  @Query("bankId") int bankId, @Query("provinceId") int provinceId,
                                  @Query("cityId") int cityId, @Query("branchId") int branchId,
                                  @Query("branchName") String branchName, @Query("mobile") String mobile);

    /**
     * Adds a delivery address (isDefault 1 = default).
     */
    @POST("address/add")
    Observable<BaseJson> loadTradeList(@Query("name") String name, @Query("mobile") String mobile,
                                       @Query("area") String area, @Query("address") String address,
                                       @Query("isDefault") int isDefault);

    /**
     * Updates a delivery address.
     */
    @POST("address/update")
    Observable<BaseJson> loadTradeStats(@Query("id") int id, @Query("name") String name,
                                        @Query("mobile") String mobile, @Query("area") String area,
                                        @Query("address") String address, @Query("isDefault") int isDefault);

    /**
     * One delivery address; answer: AddressInfoBean.
     */
    @POST("address/detail")
    Observable<BaseJson> loadDetail(@Query("id") int id);

    /**
     * The logged-in user's delivery addresses; answer: list of AddressInfoBean.
     */
    @POST("address/list")
    Observable<BaseJson> loadBalance();

    /**
     * Deletes delivery addresses (ids joined by ",").
     */
    @POST("address/delete")
    Observable<BaseJson> loadRecords(@Query("ids") String ids);

    /**
     * One page of notices of a type; lastTime = createTime of the last loaded notice ("" or
     * null on the first page); answer: list of NoticeBean.
     */
    @POST("notice/list")
    Observable<BaseJson> fetchNoticeList(@Query("type") int type, @Query("page") int page,
                                         @Query("pageSize") int pageSize, @Query("lastTime") String lastTime,
                                         @Query("keyword") String keyword);

    /**
     * Notice action: 1 = mark read, 2 = delete (id, groupType), 3 = mark all of type groupType read
     * (id null).
     */
    @POST("notice/handle")
    Observable<BaseJson> handleNotice(@Query("id") Integer id, @Query("groupType") Integer groupType,
                                      @Query("action") int action);

    /**
     * Feedback types; answer: list of FeedBackTypeBean.
     */
    @POST("feedback/types")
    Observable<BaseJson> loadSummary();

    /**
     * Submits a feedback (type = the type's sort value, images = uploaded image URLs).
     */
    @POST("feedback/submit")
    Observable<BaseJson> loadFeedBackRecords(@Query("type") int type, @Query("content") String content,
                                             @Query("images") String images);

    /**
     * One page of the user's feedbacks; answer: list of FeedBackListBean.
     */
    @POST("feedback/list")
    Observable<BaseJson> loadList(@Query("page") int page, @Query("pageSize") int pageSize);
}
