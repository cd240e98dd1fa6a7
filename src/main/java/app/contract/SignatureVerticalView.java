/*
 * View contract of the portrait signature screen: it shows the slip and receives the upload
 * success callback.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.DownTicketBean;

/**
 * The portrait signature screen: shows the slip and hears when the signature was uploaded.
 */
public interface SignatureVerticalView extends IView {
    void showDownTicket(DownTicketBean downTicketBean);

    void onSignatureUploaded();
}
