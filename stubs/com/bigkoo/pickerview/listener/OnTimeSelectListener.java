// Stand-in for Android-PickerView's OnTimeSelectListener: told of the confirmed date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date chosen in a time picker. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
