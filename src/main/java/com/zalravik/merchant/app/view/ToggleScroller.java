/*
 * A Scroller that can switch between animated and instant scrolls. When instantScroll is set,
 * startScroll passes a zero duration, so the scroll ends at once; otherwise the given duration
 * runs with the chosen interpolator.
 */
package com.zalravik.merchant.app.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ToggleScroller extends Scroller {

    private static final Interpolator quinticInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // Quintic ease-out, (t-1)^5+1: 0 maps to 0, 1 to 1 and 0.5 to 0.96875, so motion is
            // fast at first and slows near the end.
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };
    public boolean instantScroll;


    public ToggleScroller(Context context) {
        this(context, quinticInterpolator);
    }

    public void setInstantScroll(boolean instantScroll) {
        this.instantScroll = instantScroll;
    }

    public ToggleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (instantScroll) {//立即跳转，不做动画
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }

    }
}
