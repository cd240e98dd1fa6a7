/*
 * Binds each merchant bank entry to a row showing only its bank name, in the fixed bank-name row
 * layout set by the constructor.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.PaymentAddMerchantBankBean;

public class AddMerchantBankNameListAdapter extends BaseQuickAdapter<PaymentAddMerchantBankBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, PaymentAddMerchantBankBean item) {
        helper.setText(R.id.tv_bank_name,item.getBankName());

    }

    /**
     * Protected, and no data list is passed here, so rows appear only once data is given to the
     * adapter later.
     */
    protected AddMerchantBankNameListAdapter() {
        super(R.layout.item_bank_name_list);
    }
}
