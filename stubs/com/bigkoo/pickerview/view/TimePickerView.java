// Stand-in for Android-PickerView's TimePickerView: a date picker panel whose confirm (returnData) calls the select listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * One {@link NumberPicker} wheel for each field the type array turns on (year, month, day,
 * hour, minute, second), kept inside the builder's date range.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(Context context, PickerOptions options) {
        super(context, options.layoutRes, options.customListener, options.decorView, options.isDialog,
                options.bgColor);
        this.options = options;
        for (int i = 0; i < 6; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                final int field = i;
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(field, newVal));
            }
        }
        current.setTimeInMillis(options.date != null ? options.date.getTimeInMillis() : System.currentTimeMillis());
        clampToRange();
        refreshWheels();
    }

    /** Shows the given date on the wheels. */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        clampToRange();
        refreshWheels();
    }

    /** Hands the date on the wheels to the select listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            Calendar chosen = (Calendar) current.clone();
            for (int i = 0; i < 6; i++) {
                if (wheels[i] == null && i >= 3) {
                    chosen.set(FIELDS[i], 0);
                }
            }
            chosen.set(Calendar.MILLISECOND, 0);
            Date date = chosen.getTime();
            options.timeSelectListener.onTimeSelect(date, clickView);
        }
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.MONTH) {
            value -= 1;
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        clampToRange();
        refreshWheels();
    }

    private void clampToRange() {
        if (options.startDate != null && current.before(options.startDate)) {
            current.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && current.after(options.endDate)) {
            current.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        setWheel(0, startYear, endYear, current.get(Calendar.YEAR));
        setWheel(1, 1, 12, current.get(Calendar.MONTH) + 1);
        setWheel(2, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, current.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, current.get(Calendar.MINUTE));
        setWheel(5, 0, 59, current.get(Calendar.SECOND));
    }

    private void setWheel(int index, int min, int max, int value) {
        NumberPicker wheel = wheels[index];
        if (wheel == null) {
            return;
        }
        final String label = options.labels != null && index < options.labels.length && options.labels[index] != null
                ? options.labels[index] : "";
        wheel.setMinValue(Math.min(min, max));
        wheel.setMaxValue(max);
        wheel.setFormatter(v -> v + label);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }
}
