/*
 * View contract for bank search; the presenter calls showBankList once for each requested page,
 * passing that page's parsed banks.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.DYAddMerchantBankBean;

import java.util.List;

/**
 * The bank search screen: receives one page of banks (empty when nothing usable came back).
 */
public interface SearchBankView extends IView {
    void showBankList(List<DYAddMerchantBankBean> bankList);
}
