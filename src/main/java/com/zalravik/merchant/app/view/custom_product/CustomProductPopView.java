/*
 * A FrameLayout that, when created from XML, inflates the bottom-container layout and adds it as a
 * child.
 */
package com.zalravik.merchant.app.view.custom_product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalravik.merchant.R;

public class CustomProductPopView extends FrameLayout {
    private final Context context;

    public CustomProductPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addBottomContainer();
    }

    public CustomProductPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addBottomContainer();
    }

    private void addBottomContainer() {
        // Inflating with a null parent drops the root's layout attributes, so addView gives it
        // FrameLayout's default parameters, which fill the parent.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_custom_product_bottom_container, null);
        addView(inflate);
    }
}
