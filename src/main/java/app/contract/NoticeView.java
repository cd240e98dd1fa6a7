package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.NoticeBean;

import java.util.List;

/**
 * The notice list screen: like NoticeListView, with onAllRead after read-all and onNoticeDeleted
 * (the row position) after a delete.
 */
public interface NoticeView extends IView {
    void showNotices(List<NoticeBean> noticeList);
    void onAllRead(int id);
    void read(int id);
    void onNoticeDeleted(int noticeCount);
}
