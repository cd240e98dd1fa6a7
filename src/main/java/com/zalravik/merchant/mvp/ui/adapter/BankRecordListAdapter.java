/*
 * Maps each BankRecordListBean onto one row. BaseQuickAdapter calls convert for each shown
 * position, and convert writes four text views, working out the status label and the card suffix
 * from the bean.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.BankRecordListBean;

import java.util.List;

/**
 * Settlement card binding history: bank name, status (1 = bound), the card's last four digits and
 * the time of the change, one row per record in item_bank_record_list.
 */
public class BankRecordListAdapter extends BaseQuickAdapter<BankRecordListBean, BaseViewHolder> {
    public BankRecordListAdapter(@Nullable List<BankRecordListBean> data) {
        super(R.layout.item_bank_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankRecordListBean item) {
        helper.setText(R.id.tv_bank_record_name, item.getBankName());
        // Every status other than 1, including 0 and any unexpected code, shows as failed.
        helper.setText(R.id.tv_bank_record_status, item.getStatus() == 1 ? "绑定成功" : "绑定失败");
        // Example: card number 1234567890 shows as 尾号7890, and a null number shows just 尾号.
        helper.setText(R.id.tv_bank_record_card, "尾号" + lastFour(item.getCardNo()));
        helper.setText(R.id.tv_bank_record_time, item.getCreateTime());
    }

    /**
     * The last four characters of the card number, or all of it when shorter.
     */
    private static String lastFour(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        // A number of length 4 or less is returned whole: "123" stays "123", and the empty string
        // stays empty.
        return cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
    }
}
