/*
 * Recomputes the clear button's state in updateClearIcon after every focus change, text change,
 * enable change and setClearImgVisible call, and counts a tap as a clear only while the drawable
 * shown at the right is that button. In init the field registers itself as its own focus listener
 * and text watcher, and setOnFocusChangeListener is overridden so an outside listener can never
 * replace the field's own.
 */
package com.zalravik.merchant.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Input field with a clear button at its right end: the button shows while the field has focus
 * and text, and a tap on it empties the field. The button is the field's right drawable when the
 * layout gives one, else the system's clear icon; {@link #setClearImgVisible(boolean)} turns it
 * off for a field. Focus changes are also handed to the listener set with
 * {@link #setEditFocusChangedListener(View.OnFocusChangeListener)}.
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Right drawable used as the button; its bounds are set once in init.
     */
    private Drawable clearDrawable;
    /**
     * Changed by setClearImgVisible; true by default.
     */
    private boolean clearEnabled = true;
    /**
     * Outside focus listener, called after the icon has been updated.
     */
    private View.OnFocusChangeListener editFocusChangedListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the platform edit text style, so the field looks like a plain EditText when the
        // layout gives no style.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Index 2 of getCompoundDrawables is the right drawable; one given by the layout becomes
        // the clear button.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearDrawable != null) {
            // Caps the icon at 1.2 times the text size but keeps a smaller intrinsic size: with 40
            // px text, size is 48, so a 64 px icon is drawn at 48 by 48 while a 32 px one stays
            // 32; a non-positive intrinsic size falls back to size.
            int size = Math.round(getTextSize() * 1.2f);
            int width = clearDrawable.getIntrinsicWidth() > 0 ? Math.min(size, clearDrawable.getIntrinsicWidth()) : size;
            int height = clearDrawable.getIntrinsicHeight() > 0 ? Math.min(size, clearDrawable.getIntrinsicHeight()) : size;
            // Bounds are required because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws with the bounds exactly as set.
            clearDrawable.setBounds(0, 0, width, height);
        }
        // Calls super because the overridden setOnFocusChangeListener only stores an outside
        // listener; this keeps the field's own handler installed.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // Sets the initial state: without focus the right drawable is removed, so an icon given by
        // the layout stays hidden until the field has focus and text.
        updateClearIcon();
    }

    /**
     * Turns the clear button on (the default) or off for this field.
     */
    public void setClearImgVisible(boolean visible) {
        clearEnabled = visible;
        updateClearIcon();
    }

    /**
     * Listener told about every focus change of the field (the field itself needs the plain
     * focus listener for its clear button).
     */
    public void setEditFocusChangedListener(View.OnFocusChangeListener listener) {
        editFocusChangedListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // Stores the listener instead of installing it, so callers replace only the outside
        // listener and the field's icon handling stays in place.
        editFocusChangedListener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The icon updates first, then the outside listener sees the same focus change.
        updateClearIcon();
        if (editFocusChangedListener != null) {
            editFocusChangedListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the clear drawable counts; while it is hidden, index 2 is null and touches go to
        // normal editing.
        Drawable shown = getCompoundDrawables()[2];
        // Only the finger lift clears; down and move events still reach the EditText.
        if (shown != null && shown == clearDrawable && event.getAction() == MotionEvent.ACTION_UP) {
            int right = getWidth() - getPaddingRight();
            // The hit area runs from the icon's left edge minus the drawable padding to the view's
            // right edge, padding included: a 500 px wide field with right padding 20, a 48 px
            // icon and 8 px drawable padding clears for x from 424 to 500.
            int left = right - shown.getBounds().width() - getCompoundDrawablePadding();
            if (event.getX() >= left && event.getX() <= getWidth()) {
                // setText triggers onTextChanged, which hides the icon because the text is now
                // empty.
                setText("");
                // Consumed, so EditText's own touch handling does not run for this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        // All five conditions must hold; disabling the field or losing focus hides the icon even
        // when there is text.
        boolean show = clearEnabled && isEnabled() && hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable wanted = show ? clearDrawable : null;
        // The drawables are reset only when the right one really changes, and the other three are
        // kept as they are.
        if (drawables[2] != wanted) {
            setCompoundDrawables(drawables[0], drawables[1], wanted, drawables[3]);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Re-evaluated so a disabled field shows no clear button.
        updateClearIcon();
    }
}
