/*
 * MVP view: a callback for a NoticeBean list, plus read taking an int id and showNoticeCount
 * taking an int count.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.NoticeBean;

import java.util.List;

public interface NoticeListView extends IView {
    void showNotices(List<NoticeBean> noticeList);
    void read(int id);
    void showNoticeCount(int noticeCount);
}
