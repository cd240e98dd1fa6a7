/*
 * Shows each branch entry as a row with its name, using a layout and an initial list that the
 * caller supplies.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.KDBAddMerchantBranchBean;

import java.util.List;

public class KDBAddMerchantBranchNameListAdapter extends BaseQuickAdapter<KDBAddMerchantBranchBean, BaseViewHolder> {
    public KDBAddMerchantBranchNameListAdapter(int layoutResId, @Nullable List<KDBAddMerchantBranchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KDBAddMerchantBranchBean item) {
        // Writes the branch name into the shared bank-name text view, so it can reuse the bank
        // list row layout.
        helper.setText(R.id.tv_bank_name,item.getName());

    }
}
