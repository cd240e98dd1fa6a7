// Stand-in for orhanobut DialogPlus's DialogPlusBuilder: collects the settings of a DialogPlus.
package com.orhanobut.dialogplus;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import app.ui.callback.DialogViewClickListener;
import app.ui.callback.ViewDelegate;

/**
 * Builder of {@link DialogPlus}; each setter returns the builder and {@link #create()} makes the
 * dialog.
 */
public class DialogPlusBuilder {

    private final Context context;
    /**
     * The library's builder keeps a holder of its own Holder interface, while this stub takes any
     * ViewDelegate.
     */
    private ViewDelegate holder;
    private int gravity = Gravity.BOTTOM;
    private boolean cancelable = true;
    private int contentBackgroundResource;
    private int contentWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private final int[] margin = new int[4];
    private DialogViewClickListener onClickListener;

    /**
     * The library's builder also holds header, footer, animation, overlay and expand settings;
     * only these few are kept here.
     */
    DialogPlusBuilder(Context context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        this.context = context;
    }

    /** Sets the holder that inflates the dialog's content. */
    public DialogPlusBuilder setContentHolder(ViewDelegate holder) {
        this.holder = holder;
        return this;
    }

    /** Sets where the content sits ({@link Gravity} constants). */
    public DialogPlusBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Sets whether a tap outside or the back key closes the dialog. */
    public DialogPlusBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Sets the background resource (a colour or drawable) of the content. */
    public DialogPlusBuilder setContentBackgroundResource(int resourceId) {
        this.contentBackgroundResource = resourceId;
        return this;
    }

    /** Sets the content width in pixels (or a LayoutParams constant). */
    public DialogPlusBuilder setContentWidth(int width) {
        this.contentWidth = width;
        return this;
    }

    /** Sets the content margins in pixels. */
    public DialogPlusBuilder setMargin(int left, int top, int right, int bottom) {
        margin[0] = left;
        margin[1] = top;
        margin[2] = right;
        margin[3] = bottom;
        return this;
    }

    /** Sets the listener told of clicks on the content's views that have an id. */
    public DialogPlusBuilder setOnClickListener(DialogViewClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    /** Makes the dialog (not shown yet). */
    public DialogPlus create() {
        return new DialogPlus(this);
    }

    Context getContext() {
        return context;
    }

    ViewDelegate getHolder() {
        return holder;
    }

    int getGravity() {
        return gravity;
    }

    boolean isCancelable() {
        return cancelable;
    }

    int getContentBackgroundResource() {
        return contentBackgroundResource;
    }

    int getContentWidth() {
        return contentWidth;
    }

    int[] getMargin() {
        return margin;
    }

    DialogViewClickListener getOnClickListener() {
        return onClickListener;
    }
}
