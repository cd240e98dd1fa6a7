/*
 * Signs and encrypts each outgoing API request, and decrypts API responses so it can react to a
 * few server result codes. onHttpRequestBefore adds timestamp, client version and token query
 * parameters and signs the query plus the body parameters with PasswordUtils.sign. It then
 * replaces the body with the encrypted JSON of all parameters and strips the query from the URL.
 * onHttpResultResponse pulls the data field out of a JSON reply, decrypts it and, for codes 7, 49
 * and 51, opens the login, work area or update screen. Static flags on LoginActivity and
 * UpdateActivity keep repeated replies from opening a screen twice.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import utils.JsonFormatter;
import utils.Logger;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.log.RequestInterceptor;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.app.view.ToastHelper;
import com.zalravik.merchant.mvp.model.entity.UpdateInfoBean;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.UpdateActivity;
import com.zalravik.merchant.mvp.ui.activity.WorkAreaActivity;

import navigation.ActivityNavigator;
import navigation.PasswordUtils;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiInterceptor implements GlobalHttpHandler {

    /**
     * The context is not kept; the class has no fields.
     */
    public ApiInterceptor(Context mContext) {
        super();
    }

    /**
     * Builds the request that goes out in place of the given one. Example: with query
     * timestamp=123&clientVersion=2.0&token=t and body parameter a=1, the signed string is
     * timestamp=123&clientVersion=2.0&token=t&a=1. Its signature is appended as sign, and the body
     * becomes the encrypted JSON of all five pairs, posted to the bare path as text/xml.
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        Request originalRequest = chain.request().newBuilder().build();

        String scheme = originalRequest.url().newBuilder().build().scheme();
        String host = originalRequest.url().newBuilder().build().host();

        String targetUrl = originalRequest.url().newBuilder().scheme(scheme).host(host).toString();

        // Requests whose URL contains upload_base64 return unchanged, with no signing, no
        // encryption and no extra header.
        if (targetUrl.contains("upload_base64")) {
            return request;
        }

        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("clientType", "android");

        Request clientRequest = builder.build();


        String encoded = clientRequest.url().encodedPath();
        HttpUrl.Builder url = clientRequest.url().newBuilder().encodedPath(encoded)
                .scheme(clientRequest.url().scheme())
                .host(clientRequest.url().host());

        HttpUrl.Builder signedUrl;

        // Milliseconds since the epoch, so each call signs a different string.
        long time = System.currentTimeMillis();
        signedUrl = url.addQueryParameter("timestamp", time + "")
                .addQueryParameter("clientVersion", AppUtils.getAppVersionName());

        signedUrl.addQueryParameter("token", UserEntity.getToken());

        String bodyStr = "";
        try {
            bodyStr = RequestInterceptor.parseParams(request);
            // Both an empty result and that placeholder text add nothing, so the signed string is
            // then the query alone; otherwise the leading & joins the body pairs onto the query.
            if (TextUtils.isEmpty(bodyStr) || bodyStr.equals("Empty/Null json content")) {
                bodyStr = "";
            } else {
                bodyStr = "&" + bodyStr;
            }
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure bodyStr stays empty and only the query is signed.
            e.printStackTrace();
        }
        // The sign parameter is added only after this string is taken, so the signature never
        // covers itself.
        String signInput = signedUrl.build().query() + bodyStr;

        Logger.debug("接口地址为------>" + signedUrl.toString().split("\\?")[0]);
        Logger.debug("请求的参数为：" + signInput);
        Logger.debug("签名的主机地址为:" + request.url().host());
        String sign = PasswordUtils.sign(signInput);
        Logger.debug("普通签名为：" + sign);

        signedUrl.addQueryParameter("sign", sign);

        // The payload is the signed pairs plus sign, turned into JSON without nulls;
        // requireNonNull below makes a null result throw instead of posting an empty body.
        String encrypt = PasswordUtils.encrypt(
                JsonUtils.toJsonWithoutNulls(PasswordUtils.parseParams(signInput + "&" + ("sign=" + sign))), "YOUR_AES_KEY");

        // The query parameters now travel inside the encrypted body, so the URL keeps only the
        // part before ?, and the method becomes POST whatever it was before.
        return clientRequest.newBuilder()
                .addHeader("clientType", "android")
                .addHeader("clientVersion", getVersion())
                .post(RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), Objects.requireNonNull(encrypt))).url(
                        signedUrl.toString().split("\\?")[0])
                .build();
    }

    /**
     * Falls back to an empty header value if the version lookup throws.
     */
    private String getVersion() {
        try {
            return AppUtils.getAppVersionName();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns httpResult unchanged on every path; the decrypted text only drives logging,
     * navigation and toasts, and any exception after the early-return check is swallowed.
     */
    @Override
    public Response onHttpResultResponse(String uri, Interceptor.Chain chain, Response httpResult) {
        Logger.debugWithTag("retrofit", "原始请求数据:--->\n" + chain.request().url() + "\n原始网络请求结果:--->\n" + JsonFormatter.format(uri));
        try {
            if ((TextUtils.isEmpty(uri) || httpResult == null || httpResult.body() == null) && RequestInterceptor.isJson(httpResult.body().contentType())) {
                return httpResult;
            }
        } catch (Exception e) {
            return httpResult;
        }

        if (!TextUtils.isEmpty(uri)) {
            RequestInterceptor.isJson(httpResult.body().contentType());
        }

        String response = "";
        if (!TextUtils.isEmpty(uri)) {
            try {
                // Only a reply that starts with { is decrypted: its data field replaces uri, and
                // any other reply clears uri so nothing below runs. If data is absent, the
                // JSONException leaves uri as the raw reply.
                String orginal = uri.trim();
                if (orginal.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(orginal);
                    if (null != jsonObject.get("data")) {
                        uri = jsonObject.get("data").toString();
                    }
                } else {
                    uri = "";
                }
            } catch (JSONException e) {
            }
        }

        // A JSON null data field prints as null, so that text is skipped along with an empty
        // value.
        if (!TextUtils.isEmpty(uri) && !uri.equals("null")) {
            response = PasswordUtils.decrypt(uri, "YOUR_AES_KEY");
        }

        try {
            Logger.debugWithTag("retrofit", "请求数据:--->\n" + chain.request().url() + "\n网络请求结果:--->\n" + JsonFormatter.format(response));

            if (!TextUtils.isEmpty(uri) && !uri.equals("null")) {
                // isActive is set before the login screen starts, so later code 7 replies do not
                // open it again; finishOtherActivities is then called with MainActivity.
                if (JsonUtils.getCode(response) == 7 && !LoginActivity.isActive) {

                    LoginActivity.isActive = true;
                    Context mContext = ActivityUtils.getTopActivity();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    ActivityUtils.finishOtherActivities(MainActivity.class);

                    ToastHelper.show(JsonUtils.getRtnInfo(response));

                } else if (UserEntity.isLogin() && TextUtils.isEmpty(UserEntity.getUser().getRegionName()) && JsonUtils.getCode(response) == 49) {

                    //地区为空，跳转
                    WorkAreaActivity.Companion.setRegionRequired(true);
                    // Code 49 matters only while a logged-in user has no region name. The required flag is
                    // set before the screen opens.
                    ActivityNavigator.startActivity(WorkAreaActivity.class);

                    ToastHelper.show(JsonUtils.getRtnInfo(response));

                } else if (JsonUtils.getCode(response) == 51) {
                    // The flag is set before the screen opens, so only the first code 51 reply
                    // passes its update info, parsed from the data field, to UpdateActivity.
                    if (!UpdateActivity.updateDialogShowing) {
                        UpdateActivity.updateDialogShowing = true;
                        UpdateInfoBean updateInfoBean = JsonUtils.fromJson(JsonUtils.getData(response), UpdateInfoBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("updateInfoBean", updateInfoBean);
                        ActivityNavigator.startActivityWithBundle(UpdateActivity.class, bundle);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return httpResult;
    }
}
