/*
 * Binds product categories to a row of tabs: the category name fills the title, a selected tab
 * gets white text and the others get a muted colour. The status icon shows only for a selected
 * category that is not the "all" entry and has at least one product, so changing any of those
 * flags changes the icon.
 */
package com.zalravik.merchant.app.view.product;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.CommonProductBean;

public class DCommonProductTopAdapter extends BaseQuickAdapter<CommonProductBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, CommonProductBean item) {
        TextView tvTitle = helper.findView(R.id.tv_common_product_top_title);
        ImageView ivStatus = helper.findView(R.id.iv_common_product_top_status);
        tvTitle.setText(item.getProductTypeName());
        if (item.isSelect()) {
            // Example: selected, isAll false and three products shows the icon, while the "all"
            // entry or an empty list hides it; a null product list would throw.
            if (!item.isAll() && !item.getProductList().isEmpty()) {
            ivStatus.setVisibility(View.VISIBLE);
            } else {
                ivStatus.setVisibility(View.GONE);
            }
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            ivStatus.setVisibility(View.GONE);
            tvTitle.setTextColor(Color.parseColor("#5E5FAA"));
        }
    }

    protected DCommonProductTopAdapter() {
        super(R.layout.item_common_product_top);
    }
}
