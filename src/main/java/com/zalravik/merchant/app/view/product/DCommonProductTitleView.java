/*
 * A LinearLayout subclass that is also its own click listener, and that exposes one setter for an
 * intercept flag and one for a product-select listener. Both constructors hand the context,
 * attributes and style straight to LinearLayout.
 */
package com.zalravik.merchant.app.view.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class DCommonProductTitleView extends LinearLayout implements View.OnClickListener {

    public DCommonProductTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DCommonProductTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View view) {
    }

    public void setInterceptSelect(boolean intercept) {
    }

    public interface OnProductSelectListener {
    }

    public void setOnProductSelectListener(OnProductSelectListener onProductSelectListener) {
    }
}
