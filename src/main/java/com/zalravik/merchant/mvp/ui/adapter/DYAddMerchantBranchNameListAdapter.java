/*
 * Binds each branch entry to a row showing its name, using the fixed bank-name row layout.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.DYAddMerchantBranchBean;

public class DYAddMerchantBranchNameListAdapter extends BaseQuickAdapter<DYAddMerchantBranchBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, DYAddMerchantBranchBean item) {
        helper.setText(R.id.tv_bank_name,item.getName());
    }

    /**
     * Protected, and no data list is passed, so rows appear only after data is supplied later.
     */
    protected DYAddMerchantBranchNameListAdapter() {
        super(R.layout.item_bank_name_list);
    }
}
