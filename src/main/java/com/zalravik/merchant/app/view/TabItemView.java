/*
 * Bottom-bar tab built from the item_main_bottom_bar layout, which is inflated into the view
 * itself and holds an icon, a title and a message badge. initialize must be called first to supply
 * the two icon resources and the title. setChecked then switches the icon and title colour between
 * the checked and unchecked pair, and the badge calls pass straight to RoundMessageView.
 */
package com.zalravik.merchant.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.zalravik.merchant.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class TabItemView extends BaseTabItem {
    private final ImageView iconView;
    private final TextView titleView;
    private final RoundMessageView messageView;

    /**
     * Both colours start at the same value, so checked and unchecked titles look alike until the
     * colour setters are used.
     */
    private int defaultTextColor = 0x56000000;
    private int checkedTextColor = 0x56000000;
    /**
     * Both stay 0 until initialize sets them.
     */
    private int checkedIconRes;
    private int uncheckedIconRes;


    public TabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.item_main_bottom_bar, this, true);

        iconView = this.findViewById(R.id.icon);
        titleView = this.findViewById(R.id.title);
        messageView = this.findViewById(R.id.messages);

    }

    /**
     * Sets the icons for the two states and the title, and shows the unchecked state.
     */
    public void initialize(@DrawableRes int drawableRes, @DrawableRes int checkedDrawableRes, String title) {
        uncheckedIconRes = drawableRes;
        checkedIconRes = checkedDrawableRes;
        titleView.setText(title);
        iconView.setImageResource(uncheckedIconRes);
    }

    public void setFont(Context context) {
    }

    @Override
    public String getTitle() {
        // Returns the text currently shown, which is the title given to initialize.
        return titleView.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            iconView.setImageResource(checkedIconRes);
            titleView.setTextColor(checkedTextColor);
        } else {
            iconView.setImageResource(uncheckedIconRes);
            titleView.setTextColor(defaultTextColor);
        }
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        messageView.setHasMessage(hasMessage);
    }

    @Override
    public void setMessageNumber(int number) {
        messageView.setMessageNumber(number);
    }

    public void setTextCheckedColor(@ColorInt int color) {
        // Only stored; the title takes the new colour at the next setChecked call.
        this.checkedTextColor = color;
    }

    /**
     * 设置字体未选中颜色
     */
    public void setTextDefaultColor(@ColorInt int color) {
        // Like the checked colour, this applies at the next setChecked call rather than
        // immediately.
        this.defaultTextColor = color;
    }


}
