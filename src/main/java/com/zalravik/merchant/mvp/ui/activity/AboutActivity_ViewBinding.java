/*
 * Connects AboutActivity to its layout. The constructor looks up three views into the activity's
 * fields and attaches a debouncing click listener to four more views, each of which forwards to
 * onViewClicked. Required lookups fail at bind time if an id is missing from source. The activity
 * and the clickable views are kept so that unbind can remove the listeners and clear the fields,
 * and unbind may run only once.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public class AboutActivity_ViewBinding implements Unbinder {
	/**
	 * A null value means the bindings were already cleared; unbind checks for this.
	 */
	private AboutActivity activity;

	/**
	 * These views are kept only so that unbind can detach their listeners.
	 */
	private View versionClickView;
	private View protocolClickView;
	private View privacyClickView;
	private View appWebClickView;

	@UiThread
	public AboutActivity_ViewBinding(AboutActivity target, View source) {
		activity = target;

		target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
		target.viewNewVersionTip = Utils.findRequiredView(source, R.id.view_new_version_tip, "field 'viewNewVersionTip'");
		target.tvAboutContent = Utils.findRequiredViewAsType(source, R.id.tv_about_content, "field 'tvAboutContent'", TextView.class);

		View view;
		view = Utils.findRequiredView(source, R.id.ll_version_name, "method 'onViewClicked'");
		versionClickView = view;
		// The debouncing listener filters rapid repeat clicks before they reach onViewClicked,
		// which then tells the four views apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
		protocolClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
		privacyClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.ll_app_web, "method 'onViewClicked'");
		appWebClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AboutActivity target = activity;
		// A second call throws instead of clearing the bindings twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		activity = null;

		target.tvVersionName = null;
		target.viewNewVersionTip = null;
		target.tvAboutContent = null;

		// Removing each listener drops the anonymous class's reference to the activity before the
		// view reference itself is cleared.
		versionClickView.setOnClickListener(null);
		versionClickView = null;
		protocolClickView.setOnClickListener(null);
		protocolClickView = null;
		privacyClickView.setOnClickListener(null);
		privacyClickView = null;
		appWebClickView.setOnClickListener(null);
		appWebClickView = null;
	}
}
