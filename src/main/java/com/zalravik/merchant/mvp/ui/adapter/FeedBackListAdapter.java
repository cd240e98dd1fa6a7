/*
 * Renders each submitted feedback item with its type name, its creation date and time shown apart,
 * the question text and any reply.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.FeedBackListBean;

import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackListBean, BaseViewHolder> {
    public FeedBackListAdapter(int layoutResId, @Nullable List<FeedBackListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackListBean item) {
        TextView tvItemMyFeedBackType = (TextView) helper.getView(R.id.tv_item_my_feed_back_type);
        TextView tvItemMyFeedBackDate = (TextView) helper.getView(R.id.tv_item_my_feed_back_date);
        TextView tvItemMyFeedBackTime = (TextView) helper.getView(R.id.tv_item_my_feed_back_time);
        TextView tvItemMyFeedBackQuestion = (TextView) helper.getView(R.id.tv_item_my_feed_back_question);
        TextView tvItemMyFeedBackReplay = (TextView) helper.getView(R.id.tv_item_my_feed_back_replay);
        tvItemMyFeedBackType.setText(item.getTypeName());
        String time = item.getCreateTime();
        // Needs a space between the date and time, or splitTime[1] throws; dashes in the date part
        // become dots, e.g. "1-2-3" shows as "1.2.3".
        String[] splitTime = time.split(" ");
        tvItemMyFeedBackDate.setText(splitTime[0].replaceAll("-","."));
        tvItemMyFeedBackTime.setText(splitTime[1]);
        tvItemMyFeedBackQuestion.setText(item.getContent());
        // A null or empty reply clears the text and uses the lighter grey, otherwise the reply
        // shows in darker grey. Both branches set text and colour because a recycled row keeps
        // what it showed before.
        if (TextUtils.isEmpty(item.getReply())){
            tvItemMyFeedBackReplay.setTextColor(Color.parseColor("#C0C0C4"));
            tvItemMyFeedBackReplay.setText("");
        }else {
            tvItemMyFeedBackReplay.setTextColor(Color.parseColor("#666666"));
            tvItemMyFeedBackReplay.setText(item.getReply());
        }
    }
}
