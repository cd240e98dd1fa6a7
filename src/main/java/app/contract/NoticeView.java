package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.NoticeBean;

import java.util.List;

/**
 * Same callbacks as NoticeListView, plus deleteNotice keyed by an int id.
 */
public interface NoticeView extends IView {
    void showNotices(List<NoticeBean> noticeList);
    void onAllRead(int id);
    void read(int id);
    void onNoticeDeleted(int noticeCount);
}
