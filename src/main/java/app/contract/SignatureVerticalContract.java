package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zalravik.merchant.app.base.BaseJson;
import com.zalravik.merchant.mvp.model.entity.DownTicketBean;

import io.reactivex.Observable;

/**
 * The portrait signature screen: its view shows the slip and hears of the upload, its model
 * loads the slip and uploads the signature.
 */
public interface SignatureVerticalContract {
    interface View extends IView {
        void showDownTicket(DownTicketBean downTicketBean);

        void onSignatureUploaded();
    }

    interface Model extends IModel {
        Observable<BaseJson> getDownTicket(int id);

        Observable<BaseJson> postSignature(int id, String image);
    }
}
