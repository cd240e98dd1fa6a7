/*
 * Renders the transactions inside one month group: an icon and a label chosen by the trade type
 * code, the amount, the payment time and the card number. The same code drives both the icon
 * switch in convert and getTradeTypeName, so the two must be kept in step when a type is added.
 * DataHomeListAdapter creates one of these for each group row.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.DataHomeListBean;

import navigation.AmountFormatter;

public class DataHomeChildAdapter extends BaseQuickAdapter<DataHomeListBean.DataHomeChildBean, BaseViewHolder> {


    public DataHomeChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataHomeListBean.DataHomeChildBean item) {
        ImageView ivDataHomeListIcon = helper.getView(R.id.iv_data_home_list_icon);
        TextView tvDataHomeListType = helper.findView(R.id.tv_data_home_list_type);
        TextView tvDataHomeListMoney = helper.findView(R.id.tv_data_home_list_money);
        TextView tvDataHomeListBank = helper.findView(R.id.tv_data_home_list_bank);
        TextView tvDataHomeListTime = helper.findView(R.id.tv_data_home_list_time);


        // Codes 0 to 5 each set an icon; any other code leaves the image as it was.
        switch (item.getTradeType()) {
            case 0:
                ivDataHomeListIcon.setImageResource(R.mipmap.icon_debitcard);
                break;
            case 1:
                ivDataHomeListIcon.setImageResource(R.mipmap.icon_creditcard);
                break;
            case 2:
                ivDataHomeListIcon.setImageResource(R.mipmap.icon_wechat);
                break;
            case 3:
                ivDataHomeListIcon.setImageResource(R.mipmap.icon_alipay);
                break;
            case 4:
                ivDataHomeListIcon.setImageResource(R.mipmap.icon_unionpay);
                break;
            case 5:
                ivDataHomeListIcon.setImageResource(R.mipmap.icon_phone_pay);
                break;
        }

        tvDataHomeListType.setText(getTradeTypeName(item.getTradeType()));
        SpanUtils spanUtils = new SpanUtils();
        String amount = AmountFormatter.format(item.getAmount());
        // Splits the formatted amount on dots: the integer part keeps the normal size and the
        // fraction plus "元" is drawn at 12sp. A string with no dot would throw here. Example:
        // "1,280.50" shows "1,280" large and ".50元" small.
        tvDataHomeListMoney.setText(spanUtils.append(amount.split("\\.")[0]).append("." + amount.split("\\.")[1] + "元").setFontSize(12,true).create());
        tvDataHomeListTime.setText(item.getPayDateTime());
        tvDataHomeListBank.setText(item.getCardNo());
    }

    /**
     * Maps 0 to 5 to debit card, credit card, WeChat scan, Alipay scan, UnionPay scan and phone
     * Pay; any other code yields the "other" label.
     */
    private String getTradeTypeName(int tradeType) {
        switch (tradeType) {
            case 0:
                return "借记卡";
            case 1:
                return "信用卡";
            case 2:
                return "微信扫码";
            case 3:
                return "支付宝扫码";
            case 4:
                return "银联扫码";
            case 5:
                return "手机Pay";
            default:
                return "其他";
        }
    }
}
