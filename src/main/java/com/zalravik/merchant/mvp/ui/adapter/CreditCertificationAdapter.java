/*
 * Lists credit card certification records, each showing its creation time and the cardholder with
 * the card number. Implementing LoadMoreModule turns on the library's load-more support, so the
 * list can be filled page by page.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.CreditCertificationBean;

import java.util.List;

public class CreditCertificationAdapter extends BaseQuickAdapter<CreditCertificationBean, BaseViewHolder> implements LoadMoreModule {

    public CreditCertificationAdapter(int layoutResId, @Nullable List<CreditCertificationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditCertificationBean item) {
        helper.setText(R.id.tv_item_credit_certification_time,item.getCreateTime());
        // The card number goes inside full-width parentheses after the holder, giving text of the
        // form "holder（number）".
        helper.setText(R.id.tv_item_credit_certification_name,item.getCardholder() + "（"+item.getCardNo()+"）");
    }
}
