/*
 * ImageView that rounds its top two corners by 6 dp and leaves the bottom ones square. It does
 * this by clipping the canvas before the image is drawn.
 */
package com.zalravik.merchant.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;

public class YuanJiaoImageView extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so the first
     * four values round the top corners. The dp values are converted once, when the view is
     * created.
     */
    private final float cornerRadii[]  = new float[]{
            ConvertUtils.dp2px(6.0F),
            ConvertUtils.dp2px(6.0F),
            ConvertUtils.dp2px(6.0F),
            ConvertUtils.dp2px(6.0F),
            0,
            0,
            0,
            0
    };
    public YuanJiaoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip path is rebuilt from the current size on every draw, so it follows any resize.
        // Clipping has to happen before super.onDraw for the image to be cut.
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        RectF rectF=new RectF(0,0,w,h);
        path.addRoundRect(
                rectF,
                cornerRadii,
                Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
