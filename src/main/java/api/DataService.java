package api;

import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Merchant application, trade, machine, bank search and credit-card requests. Parameters go as
 * query parameters, which ApiInterceptor moves, with timestamp, clientVersion, token and sign, into
 * the encrypted POST body; a null boxed parameter is left out. The two image uploads carry the
 * RetrofitUrlManager header of the domain "IMAGE" (ApiConfig.imageBaseUrl).
 */
public interface DataService {

    /**
     * Bank branches of a bank in a city, filtered by keyword; answer: list of KDBAddMerchantBranchBean.
     */
    @POST("bank/branches")
    Observable<BaseJson> loadAccountList(@Query("bankId") int bankId, @Query("cityId") int cityId,
                                         @Query("keyword") String keyword);

    /**
     * Business ranges (MCC); answer: list of KDBAddMerchantRangeBean.
     */
    @POST("merchant/ranges")
    Observable<BaseJson> loadAccountSummary();

    /**
     * Submits the merchant application (ids of -1 are sent as null, so left out).
     */
    @POST("merchant/apply")
    Observable<BaseJson> submitApplication(@Query("idCardFrontPic") String idCardFrontPic,
                                           @Query("idCardBackPic") String idCardBackPic,
                                           @Query("handInIdCardPic") String handInIdCardPic,
                                           @Query("idCard") String idCard, @Query("ext1") String ext1,
                                           @Query("realname") String realname,
                                           @Query("cerStrDate") String cerStrDate,
                                           @Query("cerExpDate") String cerExpDate,
                                           @Query("merchantMccId") Integer merchantMccId,
                                           @Query("provinceId") Integer provinceId, @Query("cityId") Integer cityId,
                                           @Query("countyId") Integer countyId, @Query("cardNo") String cardNo,
                                           @Query("bankId") Integer bankId, @Query("bankBranchId") Integer bankBranchId,
                                           @Query("settProvinceId") Integer settProvinceId,
                                           @Query("settCityId") Integer settCityId, @Query("address") String address);

    /**
     * Stores an ID card photo (Base64 JPEG) and reads it (side "face" or "back"); answer:
     * OCRResultBean.
     */
    @Headers({"Domain-Name: IMAGE"})
    @POST("merchant/ocr")
    Observable<BaseJson> uploadImage(@Query("image") String image, @Query("type") Integer type,
                                     @Query("side") String side);

    /**
     * Stores a photo (Base64 JPEG). Not signed or encrypted by ApiInterceptor (path contains
     * "upload_base64"): it signs itself, sign = md5(md5("timestamp=&lt;ms&gt;&amp;clientFlag=android")
     * + salt), and is answered unencrypted (read with the NOAES getters); data = the stored path.
     */
    @Headers({"Domain-Name: IMAGE"})
    @FormUrlEncoded
    @POST("file/upload_base64")
    Observable<BaseJson> uploadFile(@Field("image") String image, @Field("timestamp") String timestamp,
                                    @Field("clientFlag") String clientFlag, @Field("sign") String sign);

    /**
     * The merchant's application as stored; answer: KDBMerchantRecordBean.
     */
    @POST("merchant/applyResult")
    Observable<BaseJson> loadApplyResult();

    /**
     * Records an application step (0 ID front, 1 ID back, 2 other photo) with its image url/path.
     */
    @POST("merchant/applyStep")
    Observable<BaseJson> loadApplyStep(@Query("step") int step, @Query("url") String url);

    /**
     * One page of trades between two dates ("yyyy-MM-dd"), optionally of one trade type and amount
     * range; answer: list of DataHomeListBean, expandData {tradeAmount, tradeTotal}.
     */
    @POST("trade/list")
    Observable<BaseJson> loadNearbyMerchants(@Query("startDate") String startDate, @Query("endDate") String endDate,
                                             @Query("tradeType") Integer tradeType, @Query("ext1") Integer ext1,
                                             @Query("minAmount") Double minAmount, @Query("maxAmount") Double maxAmount,
                                             @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * One page of credit-card certifications; answer: list of CreditCertificationBean.
     */
    @POST("credit/list")
    Observable<BaseJson> loadShopList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Certifies a credit card of another person (name and ID card given).
     */
    @POST("credit/certifyOther")
    Observable<BaseJson> loadShopDetail(@Query("creditCard") String creditCard, @Query("mobile") String mobile,
                                        @Query("name") String name, @Query("idCard") String idCard);

    /**
     * Certifies a credit card of the logged-in user.
     */
    @POST("credit/certifySelf")
    Observable<BaseJson> loadShopByName(@Query("creditCard") String creditCard, @Query("mobile") String mobile);

    /**
     * Checks a name against an ID card number; answer data: a number (result), rtnInfo the text.
     */
    @POST("merchant/verify")
    Observable<BaseJson> loadTransfer(@Query("name") String name, @Query("idCard") String idCard);

    /**
     * Home figures; answer: HomeDataBean, expandData {vipSwitch, activityRule: [HomeActivityRuleBean]}.
     */
    @POST("home/data")
    Observable<BaseJson> loadData();

    /**
     * Binds a machine by serial number (type = the chosen option, 0 or 1).
     */
    @POST("machine/bind")
    Observable<BaseJson> merchantBindMachine(@Query("sn") String sn, @Query("type") int type);

    /**
     * Unbinds a machine by serial number.
     */
    @POST("machine/unbind")
    Observable<BaseJson> merchantUnBindMachine(@Query("sn") String sn);

    /**
     * The receipt of a trade; answer: DownTicketBean.
     */
    @POST("trade/ticket")
    Observable<BaseJson> getDownTicket(@Query("id") int id);

    /**
     * One trade; answer: DataHomeTradeDetailBean, expandData {isDownTicket}.
     */
    @POST("trade/detail")
    Observable<BaseJson> getDataHomeTradeDetail(@Query("id") int id);

    /**
     * One page of banks whose name contains keyword; answer: list of DYAddMerchantBankBean.
     */
    @POST("bank/search")
    Observable<BaseJson> getBanks(@Query("keyword") String keyword, @Query("page") int page,
                                  @Query("pageSize") int pageSize);

    /**
     * Stores the customer's signature (Base64 image) for the receipt of a trade.
     */
    @POST("trade/signature")
    Observable<BaseJson> uploadSignPic(@Query("id") int id, @Query("image") String image);

    /**
     * Saves the logged-in user's work area.
     */
    @POST("user/region")
    Observable<BaseJson> saveRegion(@Query("provinceName") String provinceName, @Query("cityName") String cityName,
                                    @Query("countyName") String countyName, @Query("provinceId") int provinceId,
                                    @Query("cityId") int cityId, @Query("countyId") int countyId);
}
