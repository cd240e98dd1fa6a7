/*
 * Swaps a ViewPager's scroller once, at construction, by reflection: install walks from the
 * pager's runtime class up through its superclasses until one declares mScroller, and replaces
 * that field only if a ToggleScroller fits its type. Callers then control animation through
 * getScroller(); if the swap did not happen, the pager simply never uses the returned scroller.
 */
package com.zalravik.merchant.app.view;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Puts a {@link ToggleScroller} into a ViewPager in place of its own scroller (the pager's
 * private {@code mScroller} field), so that page changes can jump without animation.
 */
public class PagerScrollLock {

    private final ToggleScroller scroller;

    public PagerScrollLock(ViewPager viewPager) {
        scroller = new ToggleScroller(viewPager.getContext());
        install(viewPager, scroller);
    }

    /**
     * The scroller put into the pager.
     */
    public ToggleScroller getScroller() {
        return scroller;
    }

    private static void install(ViewPager viewPager, ToggleScroller scroller) {
        // Starts at the runtime class, so subclasses of ViewPager are searched as well.
        Class<?> type = viewPager.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField("mScroller");
                field.setAccessible(true);
                // The type check avoids an IllegalArgumentException from set when the field's type
                // is not one ToggleScroller can be assigned to.
                if (field.getType().isInstance(scroller)) {
                    field.set(viewPager, scroller);
                }
                // Stops at the first class that declares the field, whether or not the field was
                // replaced.
                return;
            } catch (NoSuchFieldException e) {
                // Not declared in this class, so the search moves to the superclass; the loop ends
                // when getSuperclass returns null.
                type = type.getSuperclass();
            } catch (IllegalAccessException | RuntimeException e) {
                // The pager keeps its own scroller; pages then always scroll with animation.
                return;
            }
        }
    }
}
