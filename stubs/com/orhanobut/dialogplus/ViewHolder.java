// Stand-in for orhanobut DialogPlus's ViewHolder: a content holder that inflates one layout.
package com.orhanobut.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.callback.ViewDelegate;

/**
 * Holds a dialog content view made from a layout resource (or given ready made).
 */
public class ViewHolder implements ViewDelegate {

    private final int viewResourceId;
    private View contentView;
    private View.OnKeyListener keyListener;

    public ViewHolder(int viewResourceId) {
        this.viewResourceId = viewResourceId;
    }

    public ViewHolder(View contentView) {
        this.viewResourceId = View.NO_ID;
        this.contentView = contentView;
    }

    @NonNull
    @Override
    public View getRootView() {
        return contentView;
    }

    @NonNull
    @Override
    public View inflateView(@NonNull LayoutInflater inflater, ViewGroup container) {
        if (contentView == null) {
            contentView = inflater.inflate(viewResourceId, container, false);
        } else if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        contentView.setOnKeyListener((v, keyCode, event) ->
                keyListener != null && keyListener.onKey(v, keyCode, event));
        return contentView;
    }

    @Override
    public void setBackgroundColorRes(int color) {
        // The resource is applied to the content view at once, so with the resource-id constructor
        // inflateView must run first; the library's ViewHolder instead keeps the resource and
        // applies it when it inflates.
        contentView.setBackgroundResource(color);
    }

    @Override
    public void setKeyListener(View.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public void setViewEnabled(@NonNull View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void setViewFocusable(@NonNull View view, boolean focusable) {
        view.setFocusable(focusable);
    }
}
