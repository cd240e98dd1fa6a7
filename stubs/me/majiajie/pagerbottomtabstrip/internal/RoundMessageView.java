// Stand-in for pagerbottomtabstrip's RoundMessageView: a red dot or a red count badge.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows a dot when there is a message, or the message count (99+ above 99). */
public class RoundMessageView extends FrameLayout {

    private final View dot;
    private final TextView count;
    private int messageNumber;
    private boolean hasMessage;

    public RoundMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(Color.RED);
        dot = new View(context);
        dot.setBackground(dotShape);
        int dotSize = Math.round(8 * density);
        addView(dot, new LayoutParams(dotSize, dotSize, Gravity.CENTER));

        GradientDrawable countShape = new GradientDrawable();
        countShape.setCornerRadius(9 * density);
        countShape.setColor(Color.RED);
        count = new TextView(context);
        count.setBackground(countShape);
        count.setTextColor(Color.WHITE);
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        count.setGravity(Gravity.CENTER);
        count.setMinWidth(Math.round(18 * density));
        addView(count, new LayoutParams(LayoutParams.WRAP_CONTENT, Math.round(18 * density), Gravity.CENTER));
        refresh();
    }

    public void setMessageNumber(int number) {
        messageNumber = number;
        refresh();
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        refresh();
    }

    public boolean hasMessage() {
        return hasMessage;
    }

    private void refresh() {
        if (messageNumber > 0) {
            count.setText(messageNumber > 99 ? "99+" : String.valueOf(messageNumber));
            count.setVisibility(VISIBLE);
            dot.setVisibility(GONE);
        } else {
            count.setVisibility(GONE);
            dot.setVisibility(hasMessage ? VISIBLE : GONE);
        }
    }
}
