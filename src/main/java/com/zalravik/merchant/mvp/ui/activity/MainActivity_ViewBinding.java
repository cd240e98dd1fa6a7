/*
 * Binds MainActivity's views and tab clicks by id. The constructor looks up each view in the given
 * source, assigns it to the matching activity field and routes the three tab frames to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners, and can
 * run only once.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;
import com.zalravik.merchant.app.view.RevealAnimLayout;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private MainActivity activity;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View homeTab;
    private View dataTab;
    private View mineTab;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View declaringClassSource) {
        this.activity = activity;
        // A required lookup fails with the quoted field description if the view is missing or has
        // the wrong type.
        activity.ivTabHomeRefresh = Utils.findRequiredViewAsType(declaringClassSource, R.id.iv_tab_home_refresh, "field 'ivTabHomeRefresh'", ImageView.class);
        activity.ivTabHome = Utils.findRequiredViewAsType(declaringClassSource, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
        View flTabHome = Utils.findRequiredView(declaringClassSource, R.id.fl_tab_home, "field 'flTabHome' and method 'onViewClicked'");
        activity.flTabHome = Utils.castView(flTabHome, R.id.fl_tab_home, "field 'flTabHome'", FrameLayout.class);
        homeTab = flTabHome;
        // The debouncing listener drops clicks that arrive before the main thread re-enables
        // clicking, so a quick double tap calls onViewClicked once.
        flTabHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.ivTabDataRefresh = Utils.findRequiredViewAsType(declaringClassSource, R.id.iv_tab_data_refresh, "field 'ivTabDataRefresh'", ImageView.class);
        activity.ivTabData = Utils.findRequiredViewAsType(declaringClassSource, R.id.iv_tab_data, "field 'ivTabData'", ImageView.class);
        View flTabData = Utils.findRequiredView(declaringClassSource, R.id.fl_tab_data, "field 'flTabData' and method 'onViewClicked'");
        activity.flTabData = Utils.castView(flTabData, R.id.fl_tab_data, "field 'flTabData'", FrameLayout.class);
        dataTab = flTabData;
        flTabData.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.ivTabMine = Utils.findRequiredViewAsType(declaringClassSource, R.id.iv_tab_mine, "field 'ivTabMine'", ImageView.class);
        activity.bottomBar = Utils.findRequiredViewAsType(declaringClassSource, R.id.tab, "field 'bottomBar'", PageNavigationView.class);
        activity.revealAnim = Utils.findRequiredViewAsType(declaringClassSource, R.id.reveal_anim, "field 'revealAnim'", RevealAnimLayout.class);
        activity.viewShadowBottom = Utils.findRequiredView(declaringClassSource, R.id.view_shadow_bottom, "field 'viewShadowBottom'");
        // Only a method binding: no activity field is set for this frame.
        View flTabMine = Utils.findRequiredView(declaringClassSource, R.id.fl_tab_mine, "method 'onViewClicked'");
        mineTab = flTabMine;
        flTabMine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so a second call fails at the null check above.
        activity = null;

        target.ivTabHomeRefresh = null;
        target.ivTabHome = null;
        target.flTabHome = null;
        target.ivTabDataRefresh = null;
        target.ivTabData = null;
        target.flTabData = null;
        target.ivTabMine = null;
        target.bottomBar = null;
        target.revealAnim = null;
        target.viewShadowBottom = null;

        // Removing the listeners keeps the tab views from holding on to the activity.
        homeTab.setOnClickListener(null);
        homeTab = null;
        dataTab.setOnClickListener(null);
        dataTab = null;
        mineTab.setOnClickListener(null);
        mineTab = null;
    }
}
