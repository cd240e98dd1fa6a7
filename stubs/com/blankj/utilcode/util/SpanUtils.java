// Stand-in for AndroidUtilCode's SpanUtils: builds styled text piece by piece; each setter styles the piece appended last.
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * {@code new SpanUtils().append("a").setForegroundColor(red).append("b").create()}: setters after an
 * append style that appended text; the styles are applied when the next piece is appended or at
 * {@link #create()}.
 */
public final class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart = -1;
    private int mForegroundColor;
    private boolean mHasForegroundColor;
    private ClickableSpan mClickSpan;
    private int mFontSize = -1;
    private boolean mFontSizeIsDp;

    /** Appends {@code text} as a new piece. */
    public SpanUtils append(CharSequence text) {
        applyLast();
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    /** Appends a line break as a new piece. */
    public SpanUtils appendLine() {
        return append(System.getProperty("line.separator", "\n"));
    }

    /** Colours the last piece. */
    public SpanUtils setForegroundColor(int color) {
        mForegroundColor = color;
        mHasForegroundColor = true;
        return this;
    }

    /** Makes the last piece clickable (the TextView needs a LinkMovementMethod). */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        mClickSpan = clickSpan;
        return this;
    }

    /** Sets the text size of the last piece, in px or (when {@code isSp}) in sp. */
    public SpanUtils setFontSize(int size, boolean isSp) {
        mFontSize = size;
        mFontSizeIsDp = isSp;
        return this;
    }

    /** The styled text. */
    public SpannableStringBuilder create() {
        applyLast();
        return mBuilder;
    }

    private void applyLast() {
        // Setters called before the first append survive this early return and style the first
        // piece; the library resets them.
        if (mStart < 0) {
            return;
        }
        int end = mBuilder.length();
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (mHasForegroundColor) {
            mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), mStart, end, flag);
        }
        if (mClickSpan != null) {
            mBuilder.setSpan(mClickSpan, mStart, end, flag);
        }
        if (mFontSize != -1) {
            mBuilder.setSpan(new AbsoluteSizeSpan(mFontSize, mFontSizeIsDp), mStart, end, flag);
        }
        mStart = -1;
        mHasForegroundColor = false;
        mClickSpan = null;
        mFontSize = -1;
        mFontSizeIsDp = false;
    }
}
