// Stand-in for orhanobut DialogPlus: an overlay dialog laid over the activity's content view.
package com.orhanobut.dialogplus;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import app.ui.callback.DialogViewClickListener;
import app.ui.callback.ViewDelegate;

/**
 * A dialog shown inside the activity window: a dimmed overlay over {@code android.R.id.content}
 * with the holder's view placed at the builder's gravity. Every view of the content that has an
 * id reports its clicks to the builder's click listener, as the library does.
 */
public class DialogPlus {

    private static final int OVERLAY_COLOR = 0x80000000;

    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final FrameLayout contentContainer;
    private final ViewDelegate holder;
    private final boolean cancelable;
    private final DialogViewClickListener onClickListener;

    DialogPlus(DialogPlusBuilder builder) {
        Context context = builder.getContext();
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("DialogPlus needs an Activity context");
        }
        if (builder.getHolder() == null) {
            throw new IllegalStateException("DialogPlus needs a content holder");
        }
        holder = builder.getHolder();
        cancelable = builder.isCancelable();
        onClickListener = builder.getOnClickListener();
        decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View outside = new View(context);
        outside.setBackgroundColor(OVERLAY_COLOR);
        // DialogPlus cancels on a touch down outside the content and calls its cancel listener;
        // this stub dismisses on a click instead.
        outside.setOnClickListener(v -> {
            if (cancelable) {
                dismiss();
            }
        });
        rootView.addView(outside, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                builder.getContentWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, builder.getGravity());
        int[] margin = builder.getMargin();
        params.setMargins(margin[0], margin[1], margin[2], margin[3]);
        rootView.addView(contentContainer, params);

        View content = holder.inflateView(LayoutInflater.from(context), rootView);
        if (builder.getContentBackgroundResource() != 0) {
            contentContainer.setBackgroundResource(builder.getContentBackgroundResource());
        }
        holder.setKeyListener((v, keyCode, event) -> {
            // DialogPlus consumes the back key even when it is not cancelable; this stub returns
            // false then, leaving the key unhandled.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && cancelable) {
                dismiss();
                return true;
            }
            return false;
        });
        contentContainer.addView(content);
        assignClickListenerRecursively(content);
    }

    /** Starts a builder for a dialog on the given activity. */
    public static DialogPlusBuilder newDialog(Context context) {
        return new DialogPlusBuilder(context);
    }

    /** Adds the dialog to the activity's content view, unless it is already there. */
    public void show() {
        if (isShowing()) {
            return;
        }
        // DialogPlus animates the content in when shown; this stub attaches it at once with no
        // animation.
        decorView.addView(rootView);
        View content = holder.getRootView();
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
        content.requestFocus();
    }

    /** True while the dialog is attached to the activity's content view. */
    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /** Removes the dialog from the activity's content view. */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        // Removed at once; DialogPlus plays an out animation first and then notifies its dismiss
        // listener.
        decorView.removeView(rootView);
    }

    /** Looks a view up inside the dialog's content. */
    public View findViewById(int resourceId) {
        return contentContainer.findViewById(resourceId);
    }

    private void assignClickListenerRecursively(View parent) {
        if (parent == null) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                assignClickListenerRecursively(viewGroup.getChildAt(i));
            }
        }
        setClickListener(parent);
    }

    private void setClickListener(View view) {
        if (view.getId() == View.NO_ID || view instanceof AdapterView || onClickListener == null) {
            return;
        }
        view.setOnClickListener(v -> onClickListener.onDialogViewClick(DialogPlus.this, v));
    }
}
