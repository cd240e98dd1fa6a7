/*
 * Contract for injecting the presenter into a NoticeListActivity.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.NoticeListActivity;

/**
 * 消息列表 Component
 */
public interface NoticeListInjector {
    void inject(NoticeListActivity noticeListActivity);
}
