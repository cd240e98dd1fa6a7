// Stand-in for Android-PickerView's BasePickerView: the panel (custom layout + wheels) shown over a decor view or in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * Holds the picker panel: the caller's layout (its buttons bound through the CustomListener)
 * above a row of {@link NumberPicker} wheels. It is shown either at the bottom of the decor view
 * or, when built as a dialog, in a {@link Dialog}.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheelsContainer;
    private final ViewGroup decorView;
    private final boolean isDialog;
    private FrameLayout rootView;
    private Dialog dialog;
    protected View clickView;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener,
                             ViewGroup decorView, boolean isDialog, int backgroundColor) {
        this.context = context;
        this.isDialog = isDialog;
        if (decorView == null && context instanceof Activity) {
            decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        this.decorView = decorView;

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(backgroundColor);
        contentContainer.setClickable(true);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        wheelsContainer = new LinearLayout(context);
        wheelsContainer.setOrientation(LinearLayout.HORIZONTAL);
        wheelsContainer.setGravity(Gravity.CENTER);
        contentContainer.addView(wheelsContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds one wheel column of equal width. */
    protected NumberPicker addWheel() {
        // Each wheel is a platform NumberPicker, unlike the library, which draws its own wheel
        // view. So the picker looks like the system widget, and the library's wheel styling does
        // not apply.
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheelsContainer.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows the panel (again, if it was dismissed). */
    public void show() {
        // The panel appears at once and dismiss removes it at once, whereas the library slides it
        // in and out with animations.
        if (isShowing()) {
            return;
        }
        detachContent();
        if (isDialog || decorView == null) {
            dialog = new Dialog(context);
            dialog.setContentView(contentContainer);
            dialog.setCanceledOnTouchOutside(true);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        } else {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> dismiss());
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            decorView.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** True while the panel is on screen. */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return rootView != null && rootView.getParent() != null;
    }

    /** Hides the panel. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        rootView = null;
    }

    private void detachContent() {
        if (contentContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
        }
    }
}
