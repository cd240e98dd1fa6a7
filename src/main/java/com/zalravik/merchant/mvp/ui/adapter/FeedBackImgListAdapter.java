/*
 * Lays out feedback image thumbnails four to a row, sizing each cell from the screen width, and
 * loads each path or URL with Glide. The string "add" is a marker item that shows the add-photo
 * button instead of an image, with no delete icon. setDeleteHidden hides the delete icon on every
 * image for read-only display.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.jess.arms.utils.ArmsUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;

import java.util.List;

public class FeedBackImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean deleteHidden;

    public FeedBackImgListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Four images share the width left after five 16dp gaps: on a 1080px screen at density 3,
        // (1080 − 5×48) / 4 = 210px per image.
        int itemImgSize = (ArmsUtils.getScreenWidth(getContext()) - ArmsUtils.dip2px(getContext(),16) * 5) / 4;
        RelativeLayout rlFeedbackItemRoot = helper.getView(R.id.rl_feedback_item_root);
        ViewGroup.LayoutParams layoutParams = rlFeedbackItemRoot.getLayoutParams();
        // The cell adds 16dp to the width and 6dp to the height, so the cell in that example is
        // 258×228px.
        layoutParams.width = itemImgSize + ArmsUtils.dip2px(getContext(),16);
        layoutParams.height = itemImgSize + ArmsUtils.dip2px(getContext(),6);
        rlFeedbackItemRoot.setLayoutParams(layoutParams);
        ImageView ivImgFeed = helper.getView(R.id.iv_img_feed);
        RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) ivImgFeed.getLayoutParams();
        imgLayoutParams.width = itemImgSize;
        imgLayoutParams.height = itemImgSize;
        ivImgFeed.setLayoutParams(imgLayoutParams);

        if (item.equals("add")){
            helper.getView(R.id.iv_img_delete).setVisibility(View.GONE);
            ivImgFeed.setImageResource(R.mipmap.btn_photoadd_nor);
        }else {
            helper.getView(R.id.iv_img_delete).setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item).into(ivImgFeed);
        }
        // Checked last so it overrides the visible delete icon; INVISIBLE keeps the icon's space.
        // The flag is only read on bind, so rows already shown change when they are next bound.
        if (deleteHidden){
            helper.getView(R.id.iv_img_delete).setVisibility(View.INVISIBLE);
        }
    }

    public void setDeleteHidden(boolean deleteHidden) {
        this.deleteHidden = deleteHidden;
    }
}
