/*
 * Keeps the reveal state in radius: a negative value means no reveal and normal drawing, while a
 * value of zero or more makes dispatchDraw clip the children to a circle of that radius around
 * (centerX, centerY). startReveal animates radius from 0 to the distance of the farthest corner,
 * and the last frame sets it back to -1 so drawing takes the plain path again; detaching cancels
 * any running animation and resets it the same way.
 */
package com.zalravik.merchant.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that can show its content with a circular reveal: {@link #startReveal(float, float,
 * long)} grows a circle from a point until it covers the whole layout. Without a reveal running
 * the content is drawn as usual.
 */
public class RevealAnimLayout extends FrameLayout {

    private final Path clipPath = new Path();
    private float centerX;
    private float centerY;
    /**
     * -1 means no reveal is running; isRevealing reads this field.
     */
    private float radius = -1f;
    private ValueAnimator animator;

    public RevealAnimLayout(Context context) {
        super(context);
    }

    public RevealAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reveals the content from the point (x, y), in this layout's coordinates, over
     * {@code duration} milliseconds.
     */
    public void startReveal(float x, float y, long duration) {
        if (animator != null) {
            // A running reveal is stopped before its centre is replaced.
            animator.cancel();
        }
        centerX = x;
        centerY = y;
        // Distance to the farthest corner, so the circle ends up covering the whole layout: at
        // (100, 50) in a 400 by 300 layout this is hypot(300, 250), about 390.5.
        float maxRadius = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        animator = ValueAnimator.ofFloat(0f, maxRadius);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            radius = (float) animation.getAnimatedValue();
            // On the final frame the clip is dropped instead of being kept at full size.
            if (animation.getAnimatedFraction() >= 1f) {
                radius = -1f;
            }
            invalidate();
        });
        // Set before start so that, until the first frame, the children are clipped to a zero
        // circle and do not show early.
        radius = 0f;
        animator.start();
    }

    /**
     * True while a reveal is running.
     */
    public boolean isRevealing() {
        return radius >= 0f;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radius < 0f) {
            super.dispatchDraw(canvas);
            return;
        }
        // Saved and restored so the clip applies only to the children drawn here.
        int save = canvas.save();
        clipPath.reset();
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        // Reset in case cancel left a radius from mid-reveal, which would otherwise keep clipping
        // after the layout is attached again.
        radius = -1f;
        super.onDetachedFromWindow();
    }
}
