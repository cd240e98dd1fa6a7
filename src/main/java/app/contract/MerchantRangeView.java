/*
 * MVP view with three list callbacks, one for each entity type: KDBAddMerchantRangeBean,
 * BankNameListBean and KDBAddMerchantBranchBean. Each callback receives a whole list rather than
 * single items.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.BankNameListBean;
import com.zalravik.merchant.mvp.model.entity.KDBAddMerchantBranchBean;
import com.zalravik.merchant.mvp.model.entity.KDBAddMerchantRangeBean;

import java.util.List;

public interface MerchantRangeView extends IView {

    void showMerchantRanges(List<KDBAddMerchantRangeBean> merchantRanges);

    void showBankNames(List<BankNameListBean> bankNames);

    void showBranches(List<KDBAddMerchantBranchBean> branches);
}
