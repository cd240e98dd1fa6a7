/*
 * Shows each bank entry of this merchant flow as a row with its bank name, using a layout and an
 * initial list that the caller supplies.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.DYAddMerchantBankBean;

import java.util.List;

public class DYAddMerchantBankNameListAdapter extends BaseQuickAdapter<DYAddMerchantBankBean, BaseViewHolder> {
    public DYAddMerchantBankNameListAdapter(int layoutResId, @Nullable List<DYAddMerchantBankBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DYAddMerchantBankBean item) {
        // Reads getBankName, where the other bank-name adapters here read getName.
        helper.setText(R.id.tv_bank_name,item.getBankName());

    }
}
