/*
 * Handles a tapped push notification. onNotifyMessageOpened passes the notification's extras
 * string to handleNotificationJson, which reads its "content" field and parses it as a NoticeBean.
 * If the app is in the foreground, the notice is opened directly through NoticeNavigator.
 * Otherwise SplashActivity is started with the bean put in a Bundle under "noticeBean".
 */
package com.zalravik.merchant.app.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import utils.Logger;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.AppUtils;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.mvp.model.entity.NoticeBean;
import com.zalravik.merchant.mvp.ui.activity.SplashActivity;

import navigation.ActivityNavigator;
import navigation.NoticeNavigator;

import org.json.JSONObject;

/**
 * Desc: 自定义极光广播接收器
 */
public class MyReceiver extends JPushMessageReceiver {
    //处理接收到的消息
    private void handleNotificationJson(Context context, String string) {
        Logger.log("打开通知的消息为：" + string);
        try {
            JSONObject extrasJson = new JSONObject(string);
            // A missing "content" key gives an empty string rather than an exception, so the
            // parsed bean may be null.
            String noticeJson = extrasJson.optString("content");
            Logger.log("noticeJson--->" + noticeJson);
            NoticeBean noticeBean = JsonUtils.fromJson(noticeJson, NoticeBean.class);

            if (AppUtils.isAppForeground()) {
                NoticeNavigator.openNotice(context, noticeBean);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("noticeBean", noticeBean);
                ActivityNavigator.startActivity(SplashActivity.class, bundle);
            }

        } catch (Exception e) {
            // Any failure is only logged and no screen is opened, including malformed extras or a
            // null extras string that makes the JSONObject constructor throw.
            Log.w("JIGUANG-Example", "Unexpected: extras is not a valid json", e);
        }
    }

    // 点击通知
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        Logger.log("打开了通知");
        handleNotificationJson(context, message.notificationExtras);
    }


}
