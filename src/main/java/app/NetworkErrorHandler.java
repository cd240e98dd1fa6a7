/*
 * Turns a failed network call into user feedback: the throwable's type picks a short message,
 * which is shown as a toast when it is non-empty. After that, it posts Boolean.TRUE under the
 * net_error tag on EventBus, and hides the loading dialog of the top activity when that activity
 * is a MyBaseActivity.
 */
package app;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.view.ToastHelper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import logging.TagLogger;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * 处理网络请求异常，类似onError
 */
public class NetworkErrorHandler implements ResponseErrorListener {

    /**
     * Codes 500, 404, 403 and 307 map to one fixed busy text ending in the code in brackets, for
     * example (404); any other code keeps the exception's own message.
     */
    private String toErrorMessage(HttpException e) {
        String msg = e.message();
        if (e.code() == 500) {
            msg = "网络繁忙，请稍后(500)";
        } else if (e.code() == 404) {
            msg = "网络繁忙，请稍后(404)";
        } else if (e.code() == 403) {
            msg = "网络繁忙，请稍后(403)";
        } else if (e.code() == 307) {
            msg = "网络繁忙，请稍后(307)";
        }
        return msg;
    }

    @Override
    public void handleResponseError(Context context, Throwable t) {

        TagLogger.tag("Catch-Error").log(t.getMessage());
        String msg;
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            msg = toErrorMessage(httpException);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            msg = "数据解析错误";//均视为解析错误
        } else if (t instanceof ConnectException) {
            msg = "无法连接到服务器";
        } else if (
                t instanceof NullPointerException && t.toString().contains("showLoading()")) {
            // A NullPointerException whose text mentions showLoading() gets an empty message, so
            // no toast appears, but the event post and dialog hiding below still run.
            msg = "";
        } else msg = t.toString();

        if (!TextUtils.isEmpty(msg)) ToastHelper.show(msg);

        EventBus.getDefault().post(Boolean.TRUE, "net_error");
        if (ActivityUtils.getTopActivity() instanceof MyBaseActivity) {
            MyBaseActivity activity = (MyBaseActivity) ActivityUtils.getTopActivity();
            activity.hideLoadingDialog();
        }
    }
}
