/*
 * A RelativeLayout that, when created from XML, inflates the child-list pop layout and adds it as
 * a child, keeps a list of product-type beans, and hides a clicked shadow view. It also defines an
 * item decoration that spaces list items by position and reads the item count from an enclosing
 * title view.
 */
package com.zalravik.merchant.app.view.custom_product;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.CommonProductBean;

import java.util.ArrayList;

public class CustomProductTitleView extends RelativeLayout implements View.OnClickListener {
    /**
     * Final and created with the view, so getCommonProductBeans returns this same list and changes
     * made by callers show here.
     */
    private final ArrayList<CommonProductBean> commonProductBeans = new ArrayList<>();
    private final Context context;
    private View shadowView;
    private View childListPopView;

    public CustomProductTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initChildListPop();
    }

    public CustomProductTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initChildListPop();
    }

    public void setOnProductSelectListener(OnProductSelectListener onProductSelectListener) {

    }

    public void setInterceptSelect(boolean interceptSelect) {
    }

    public interface OnProductSelectListener {
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Must point to the title view whose list matches the adapter, because that list's size
         * decides which position is the last item.
         */
        CustomProductTitleView titleView;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The first item gets a right gap only, the last a left gap only, and the others both,
            // so neighbours sit 8dp apart and the outer edges get nothing. With 3 items, position
            // 1 gets 4dp on each side.
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            // 0代表第一个
            if (childAdapterPosition == 0) {
                outRect.right = ConvertUtils.dp2px(4.0F);
                outRect.left = 0;
            } else if (childAdapterPosition == titleView.commonProductBeans.size() - 1) {
                outRect.right = 0;
                outRect.left = ConvertUtils.dp2px(4.0F);

            } else {
                outRect.right = ConvertUtils.dp2px(4.0F);
                outRect.left = ConvertUtils.dp2px(4.0F);

            }
        }
    }

    private void initChildListPop() {
        childListPopView = LayoutInflater.from(context).inflate(R.layout.custom_product_child_list_pop, null);
        TextView tvCurrentName = childListPopView.findViewById(R.id.tv_current_product_select);
        addView(childListPopView);
    }

    public ArrayList<CommonProductBean> getCommonProductBeans() {
        if (commonProductBeans == null) {
            return new ArrayList<>();
        }
        return commonProductBeans;
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the shadow view do anything: the view is stored and hidden, and all other
        // ids are ignored.
        if (v.getId() == R.id.view_custom_product_child_list_pop_shadow) {
            shadowView = v;
            shadowView.setVisibility(GONE);
        }
    }
}
