/*
 * Holds the signed-in user's profile, plus static helpers that keep the profile, token, API
 * domain, remembered login and cached product list in SharedPreferences. The profile is stored as
 * JSON under userInfo in the sp_user file and read back on every getUser call, so a changed copy
 * lasts only after setUser. String getters return "" instead of null, so callers can use them
 * without checks. updateIdentifyStatus writes the verification status, and isIdentify reads it
 * back together with the token.
 */
package com.zalravik.merchant.app.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.CommonProductBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class UserEntity {
    private String backGroundImg;
    private String createTime;
    private String email;
    private int firstInsId;
    private String firstInsMobile = "";
    private String fullName;
    private int grade;
    private String icon;
    private int id;
    private String idCard;
    private int incomeGradeId;
    private String incomeGradeName;
    private String incomeGradeTime;
    private int institutionId;
    private int isActivity;
    private int isShowActivity;
    private String machineSn;
    private int machineStatus;
    private String mobile;
    private double monthIncome;
    private String name;
    private Object password;
    private String realname;
    private int referId;
    private String referKey;
    private String referName;
    private String regionName;
    private int secondInsId;
    private String showName;
    private String sn;
    private int status;//审核状态
    private String updateTime;
    private double wallet;
    private Object walletEnc;

    public String getBackGroundImg() {
        return backGroundImg == null ? "" : backGroundImg;
    }

    public void setBackGroundImg(String backGroundImg) {
        this.backGroundImg = backGroundImg;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getFirstInsId() {
        return firstInsId;
    }

    public void setFirstInsId(int firstInsId) {
        this.firstInsId = firstInsId;
    }

    public String getFirstInsMobile() {
        return firstInsMobile == null ? "" : firstInsMobile;
    }

    public void setFirstInsMobile(String firstInsMobile) {
        this.firstInsMobile = firstInsMobile;
    }

    public String getFullName() {
        // Uses TextUtils.isEmpty instead of a null check, with the same outcome: both null and ""
        // come back as "".
        return TextUtils.isEmpty(fullName) ? "" : fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getIncomeGradeId() {
        return incomeGradeId;
    }

    public void setIncomeGradeId(int incomeGradeId) {
        this.incomeGradeId = incomeGradeId;
    }

    public String getIncomeGradeName() {
        return incomeGradeName == null ? "" : incomeGradeName;
    }

    public void setIncomeGradeName(String incomeGradeName) {
        this.incomeGradeName = incomeGradeName;
    }

    public String getIncomeGradeTime() {
        return incomeGradeTime == null ? "" : incomeGradeTime;
    }

    public void setIncomeGradeTime(String incomeGradeTime) {
        this.incomeGradeTime = incomeGradeTime;
    }

    public int getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(int institutionId) {
        this.institutionId = institutionId;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public int getIsShowActivity() {
        return isShowActivity;
    }

    public void setIsShowActivity(int isShowActivity) {
        this.isShowActivity = isShowActivity;
    }

    public String getMachineSn() {
        return machineSn == null ? "" : machineSn;
    }

    public void setMachineSn(String machineSn) {
        this.machineSn = machineSn;
    }

    public int getMachineStatus() {
        return machineStatus;
    }

    public void setMachineStatus(int machineStatus) {
        this.machineStatus = machineStatus;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(double monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public String getRealname() {
        return realname == null ? "" : realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getReferId() {
        return referId;
    }

    public void setReferId(int referId) {
        this.referId = referId;
    }

    public String getReferKey() {
        return referKey == null ? "" : referKey;
    }

    public void setReferKey(String referKey) {
        this.referKey = referKey;
    }

    public String getReferName() {
        return referName == null ? "" : referName;
    }

    public void setReferName(String referName) {
        this.referName = referName;
    }

    public String getRegionName() {
        return regionName == null ? "" : regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getSecondInsId() {
        return secondInsId;
    }

    public void setSecondInsId(int secondInsId) {
        this.secondInsId = secondInsId;
    }

    public String getShowName() {
        return showName == null ? "" : showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }

    public Object getWalletEnc() {
        return walletEnc;
    }

    public void setWalletEnc(Object walletEnc) {
        this.walletEnc = walletEnc;
    }


    public static UserEntity getUser() {

        // Reads and parses the stored JSON on every call; when JsonUtils.fromJson yields null, a
        // blank UserEntity is returned instead. This means the method never returns null, and
        // changes to the result are lost unless passed to setUser.
        UserEntity userEntity = JsonUtils.fromJson(SPUtils.getInstance("sp_user").getString("userInfo"), UserEntity.class);

        return userEntity == null ? new UserEntity() : userEntity;
    }

    public static void setUser(UserEntity mUserInfo) {
        // Serialises the whole object with Gson and replaces the earlier entry; fields are written
        // as held, without the "" defaults the getters apply.
        SPUtils.getInstance("sp_user").put("userInfo", new Gson().toJson(mUserInfo));
    }

    public static String getToken() {
        String token = SPUtils.getInstance("sp_user").getString("userToken");

        return token;
    }

    public static void setToken(String token) {
        SPUtils.getInstance("sp_user").put("userToken", token);
    }

    /**
     * 退出的时候清除用户数据和token
     */
    public static void clearUserData() {
        // Clears only the sp_user file, which removes the profile and token; the API domain in
        // api_domain and the remembered login in the default file stay. The token is then written
        // as "", so isLogin returns false.
        SPUtils.getInstance("sp_user").clear();

        setToken("");
    }

    public static boolean isLogin() {
        // Logged in means a non-empty token; SPUtils returns "" for a key that was never saved, so
        // a fresh install counts as logged out.
        return !getToken().equals("");
    }

    /**
     * 修改认证状态
     *
     * @param isCross 是否通过
     */
    public static void updateIdentifyStatus(boolean isCross) {
        UserEntity userEntity = getUser();
        // Status 2 marks verification as passed and 0 as not passed; the profile is read, changed
        // and written back, so its other stored fields are kept.
        userEntity.setStatus(isCross ? 2 : 0);
        setUser(userEntity);
    }

    /**
     * @return 是否认证成功
     */
    public static boolean isIdentify() {
        // Needs both a token and status 2, so a stored profile with status 2 still reads as
        // unverified once the token has been cleared.
        return isLogin() && getUser() != null && getUser().getStatus() == 2;
    }

    public static void setAppDomain(String url) {
        SPUtils.getInstance("api_domain").put("sp_app_domain", url);
    }

    public static String getAppDomain() {
        // Falls back to a built-in base URL until setAppDomain saves one; it is kept apart from
        // user data, so clearing the user on logout leaves it in place.
        return SPUtils.getInstance("api_domain").getString("sp_app_domain", "https://api.shop-service.example/api/");
    }

    public static void savePwd(String phone, String pwd, boolean isSavePwd) {
        // Three cases. Saving with a non-empty password stores the mobile, password, flag and
        // current time in milliseconds. isSavePwd false blanks the mobile and password and clears
        // the flag, but leaves savePwdTime. Saving with an empty password changes nothing. All of
        // these go to the default SPUtils file, which clearUserData does not touch.
        if (isSavePwd && !TextUtils.isEmpty(pwd)) {
            SPUtils.getInstance().put("mobile", phone);
            SPUtils.getInstance().put("password", pwd);
            SPUtils.getInstance().put("isSavePwd", true);
            SPUtils.getInstance().put("savePwdTime",System.currentTimeMillis());
        }
        if (!isSavePwd) {
            SPUtils.getInstance().put("mobile", "");
            SPUtils.getInstance().put("password", "");
            SPUtils.getInstance().put("isSavePwd", false);
        }
    }

    //缓存商品选择
    public static List<CommonProductBean> getProductListBeans() {
        // Reads sp_product_list from the default file, or "" when it is absent; a JSONException is
        // printed and turned into an empty list, so the parse-error path never hands callers null.
        String result = SPUtils.getInstance().getString("sp_product_list", "");
        try {
            List<CommonProductBean> items = JsonUtils.parseList(result,
                    new TypeToken<List<CommonProductBean>>() {
                    });
            return items;
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
