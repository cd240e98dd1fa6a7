/*
 * MVP view callbacks: showBankRecords takes a list of BankRecordListBean, while showMyBank takes a
 * single MyBankBean.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.BankRecordListBean;
import com.zalravik.merchant.mvp.model.entity.MyBankBean;

import java.util.List;

public interface BankRecordView extends IView {
    void showBankRecords(List<BankRecordListBean> bankRecords);
    void showMyBank(MyBankBean myBankBean);
}
