/*
 * Shows each bank-name entry as a row with its name, using a layout and an initial list that the
 * caller supplies.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.BankNameListBean;

import java.util.List;

public class BankNameListAdapter extends BaseQuickAdapter<BankNameListBean, BaseViewHolder> {
    public BankNameListAdapter(int layoutResId, @Nullable List<BankNameListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BankNameListBean item) {
        // Writes the bean's name into the shared bank-name text view.
        helper.setText(R.id.tv_bank_name,item.getName());
    }
}
