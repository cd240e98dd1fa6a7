/*
 * ViewPager that treats jumps of more than one page differently. For those it switches the
 * scroller from PagerScrollLock into instant mode around the jump, and it clears that mode for
 * moves of one page or less.
 */
package com.zalravik.merchant.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 支持多个页面跳转或者禁止动画跳转
 */
public class SuperViewPager extends ViewPager {

    private final PagerScrollLock pageChangeLock;

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageChangeLock = new PagerScrollLock(this);
    }

    /**
     * 跳转页面，带动画
     *
     * @param page 页面索引
     */
    @Override
    public void setCurrentItem(int page) {
        // The one-argument form always asks for a smooth scroll.
        setCurrentItem(page, true);
    }

    /**
     * 跳转页面
     * 如果跳转距离超过1页，支持无动画跳转页面
     * 如果距离小于等于1页，支持动画跳转页面
     *
     * @param page         页面索引
     * @param smoothScroll 是否平滑跳转
     */
    @Override
    public void setCurrentItem(int page, boolean smoothScroll) {
        ToggleScroller pageChangeScroller = pageChangeLock.getScroller();
        // From page 0, a target of 3 is 3 away and takes the instant branch, while a target of 1
        // is 1 away and scrolls normally. The flag is reset right after the call, so later swipes
        // are unaffected.
        if (Math.abs(getCurrentItem() - page) > 1) {
            pageChangeScroller.setInstantScroll(true);
            super.setCurrentItem(page, smoothScroll);
            pageChangeScroller.setInstantScroll(false);
        } else {
            pageChangeScroller.setInstantScroll(false);
            super.setCurrentItem(page, smoothScroll);
        }
    }
}
