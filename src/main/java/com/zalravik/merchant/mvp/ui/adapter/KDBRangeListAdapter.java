/*
 * Shows each range entry as a row, using a layout and an initial list that the caller supplies.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.KDBAddMerchantRangeBean;

import java.util.List;

public class KDBRangeListAdapter  extends BaseQuickAdapter<KDBAddMerchantRangeBean, BaseViewHolder> {
    public KDBRangeListAdapter(int layoutResId, @Nullable List<KDBAddMerchantRangeBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, KDBAddMerchantRangeBean item) {
        // The row text comes from getWeeType, placed in the shared bank-name text view.
        helper.setText(R.id.tv_bank_name,item.getWeeType());

    }
}
