/*
 * Binds product-type beans to tab items so all tabs share one row, and styles the selected one
 * with white 16sp text and a visible marker. Each bind works out the width from the current item
 * count and totalWidth. hideFirstStatus hides the status icon on the first tab and on no other.
 */
package com.zalravik.merchant.app.view.custom_product;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.CommonProductBean;

public class CustomProductAdapter extends BaseQuickAdapter<CommonProductBean, BaseViewHolder> {
    boolean hideFirstStatus;
    int totalWidth;

    @Override
    protected void convert(BaseViewHolder holder, CommonProductBean commonProductBean) {
        TextView tvName = holder.getView(R.id.tv_custom_product_tab_name);
        ImageView ivStatus = holder.getView(R.id.iv_custom_product_tab_status);
        RelativeLayout flItemContainer = holder.getView(R.id.fl_custom_product_tab_view_container);
        View selectView = holder.findView(R.id.view_tab_select);
        ViewGroup.LayoutParams layoutParams = flItemContainer.getLayoutParams();
        // Space kept free is 8dp between each pair of tabs plus 35dp and 8dp, turned into pixels.
        // For 3 tabs that is 2*8+35+8 = 59dp, and each tab gets (totalWidth - px(59)) / 3. convert
        // only runs for an existing item, so the size is at least 1 here.
        int i = ConvertUtils.dp2px((getData().size() - 1) * 8 + 35 + 8);
        layoutParams.width = (totalWidth - i) / getData().size();
        flItemContainer.setLayoutParams(layoutParams);
        tvName.setText(commonProductBean.getProductTypeName());
        if (commonProductBean.isSelect()) {
            tvName.setTextColor(Color.WHITE);
            selectView.setVisibility(View.VISIBLE);
            tvName.setTextSize(16);
        } else {
            tvName.setTextColor(Color.parseColor("#B9B9B9"));
            selectView.setVisibility(View.GONE);
            tvName.setTextSize(14);
        }
        // indexOf returns the first element equal to this bean, so the first-tab check depends on
        // the bean's equals, and a duplicate of the first bean also matches.
        if (getData().indexOf(commonProductBean) == 0 && hideFirstStatus) {
            ivStatus.setVisibility(View.GONE);
        } else {
            ivStatus.setVisibility(View.VISIBLE);
        }

    }

    protected CustomProductAdapter() {
        super(R.layout.item_custom_product_tab);
    }
}
