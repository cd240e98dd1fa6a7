// Stand-in for Android-PickerView's PickerOptions: the settings a picker builder collects for its view.
package com.bigkoo.pickerview.configure;

import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Settings shared by the builders and views. */
public class PickerOptions {
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public CustomListener customListener;
    public int layoutRes;
    public ViewGroup decorView;
    public boolean isDialog;

    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public boolean isCenterLabel = true;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public int dividerColor = 0xFFd5d5d5;
    public int textColorCenter = 0xFF2a2a2a;
    public int textColorOut = 0xFFa8a8a8;
    public float lineSpacingMultiplier = 1.6f;
    public String submitText = "";
    public int submitColor = 0xFF057dff;
    public String cancelText = "";
    public int cancelColor = 0xFF057dff;
    public int titleBgColor = Color.WHITE;
    public int titleColor = Color.BLACK;
    /**
     * Unlike the library's options, these hold no wheel text size, so setContentTextSize has
     * nowhere to put its value.
     */
    public int subCalSize = 17;
    public int bgColor = Color.WHITE;
}
