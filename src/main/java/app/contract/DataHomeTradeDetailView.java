/*
 * View contract for the trade detail screen: the presenter hands it the parsed trade bean and, in
 * a separate call, the parsed sale slip bean.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.DataHomeTradeDetailBean;
import com.zalravik.merchant.mvp.model.entity.DownTicketBean;

/**
 * The trade detail screen: shows one trade and receives its sale slip.
 */
public interface DataHomeTradeDetailView extends IView {
    void showTradeDetail(DataHomeTradeDetailBean detailBean);

    void showDownTicket(DownTicketBean downTicketBean);
}
