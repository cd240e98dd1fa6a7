// Stand-in for Android-PickerView's OptionsPickerView: a panel of up to three linked option wheels whose confirm (returnData) calls the select listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Lists the options in {@link NumberPicker} wheels. The second column follows the first and the
 * third follows the second, as the linked lists given to {@link #setPicker} describe.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final PickerOptions options;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<? extends T> options1Items;
    private List<? extends List<? extends T>> options2Items;
    private List<? extends List<? extends List<? extends T>>> options3Items;
    private final int[] selected = new int[3];

    public OptionsPickerView(Context context, PickerOptions options) {
        // Only the layout, custom listener, decor view, dialog flag and background colour reach
        // this panel. Unlike the library, the divider colour, text colours and line spacing set on
        // the builder are not applied to these wheels.
        super(context, options.layoutRes, options.customListener, options.decorView, options.isDialog,
                options.bgColor);
        this.options = options;
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /**
     * Sets the linked option lists (a null list leaves that column out). The element types are
     * wildcards so that each level may hold its own item class.
     */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheelsContainer.removeAllViews();
        int columns = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            wheels[i] = null;
        }
        for (int i = 0; i < columns; i++) {
            final int column = i;
            wheels[i] = addWheel();
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(column, newVal));
        }
        selected[0] = 0;
        selected[1] = 0;
        selected[2] = 0;
        refreshWheels();
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /** Moves the wheels to the given positions (clamped to the lists). */
    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refreshWheels();
    }

    /** Hands the positions on the wheels to the select listener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }

    private void onWheelChanged(int column, int value) {
        selected[column] = value;
        for (int i = column + 1; i < 3; i++) {
            selected[i] = 0;
        }
        refreshWheels();
    }

    private void refreshWheels() {
        List<?> column1 = options1Items;
        List<?> column2 = options2Items != null && column1 != null && selected(0, column1) < options2Items.size()
                ? options2Items.get(selected(0, column1)) : null;
        List<?> column3 = null;
        if (options3Items != null && column1 != null && selected(0, column1) < options3Items.size()) {
            List<? extends List<? extends T>> forFirst = options3Items.get(selected(0, column1));
            if (forFirst != null && column2 != null && selected(1, column2) < forFirst.size()) {
                column3 = forFirst.get(selected(1, column2));
            }
        }
        fill(0, column1);
        fill(1, column2);
        fill(2, column3);
    }

    private int selected(int column, List<?> items) {
        if (items == null || items.isEmpty()) {
            selected[column] = 0;
        } else {
            selected[column] = Math.max(0, Math.min(selected[column], items.size() - 1));
        }
        return selected[column];
    }

    private void fill(int column, List<?> items) {
        NumberPicker wheel = wheels[column];
        if (wheel == null) {
            return;
        }
        int position = selected(column, items);
        String[] texts;
        if (items == null || items.isEmpty()) {
            texts = new String[]{""};
        } else {
            texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = textOf(items.get(i));
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(position);
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text != null ? text : "";
        }
        return item.toString();
    }
}
