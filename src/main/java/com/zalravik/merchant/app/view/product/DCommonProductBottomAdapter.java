/*
 * Binds each product in a category's product list to one grid cell: the name is split onto one
 * line per word, the selection flag picks the text colour, and the right divider is hidden on
 * every third cell. The host fills the adapter's data and toggles isSelect on items; a refresh
 * then runs convert again for each visible cell.
 */
package com.zalravik.merchant.app.view.product;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.CommonProductBean;

public class DCommonProductBottomAdapter extends BaseQuickAdapter<CommonProductBean.ProductListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, CommonProductBean.ProductListBean item) {
        TextView tvTitle = helper.findView(R.id.tv_common_product_bottom_title);
        View vLine = helper.findView(R.id.view_common_product_right_line);
        // Each space becomes a line break, so "Fresh Fruit" shows on two lines; a null name would
        // throw here.
        tvTitle.setText(item.getName().replace(" ", "\n"));
        if (item.isSelect()) {
            tvTitle.setTextColor(Color.parseColor("#C40C24"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#888888"));
        }
        // the last item of each row of three has no right divider
        int column = (getData().indexOf(item) % 3);
        // indexOf scans the whole list and matches by equals, so equal items all get the first
        // one's position; index 5 gives 5 % 3 = 2, which hides the line.
        if (column == 2) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The layout is fixed here, so every cell inflates the same item layout.
     */
    protected DCommonProductBottomAdapter() {
        super(R.layout.item_common_product_bottom);
    }
}
