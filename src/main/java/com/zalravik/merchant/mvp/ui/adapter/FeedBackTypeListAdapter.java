/*
 * Renders feedback type options as selectable chips, colouring each from the bean's select flag:
 * theme background with white text when selected, light grey with the tip colour otherwise.
 * Selection lives in the beans, so callers change the flag and refresh the adapter.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.FeedBackTypeBean;

import java.util.List;

public class FeedBackTypeListAdapter extends BaseQuickAdapter<FeedBackTypeBean, BaseViewHolder> {
    public FeedBackTypeListAdapter(int layoutResId, @Nullable List<FeedBackTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackTypeBean item) {
        TextView tvItemFeedbackTypeList = (TextView) helper.getView(R.id.tv_item_feedback_type_list);
        tvItemFeedbackTypeList.setText(item.getDescription());
        if (item.isSelect()){
            tvItemFeedbackTypeList.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.public_theme_color));
            tvItemFeedbackTypeList.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            tvItemFeedbackTypeList.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // This colour is read through the top activity from ActivityUtils, not the adapter
            // context, so an activity must be on top when rows bind.
            tvItemFeedbackTypeList.setTextColor(ContextCompat.getColor(ActivityUtils.getTopActivity(),R.color.common_tip_color));

        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }
}
