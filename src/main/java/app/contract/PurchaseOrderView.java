/*
 * View contract of the sale slip screen; the presenter passes it a DownTicketBean that has already
 * been parsed.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.DownTicketBean;

/**
 * The sale slip screen: renders the slip it is given.
 */
public interface PurchaseOrderView extends IView {
    void showDownTicket(DownTicketBean downTicketBean);
}
