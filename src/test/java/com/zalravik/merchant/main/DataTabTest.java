/*
 * Drives the main activity's Data tab under Robolectric and checks the trade list it shows after
 * date-range, type and amount filters. setUp logs in the seed merchant and opens the tab, so every
 * test starts on a loaded list, and tearDown closes the harness. The list fills asynchronously, so
 * tests poll it with waitFor before asserting. chooseRange and pick operate the custom-range panel
 * and its date wheels, while texts, allTexts and collect read the visible TextViews out of the
 * list's RecyclerView.
 */
package com.zalravik.merchant.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Data tab: the trades of a date range chosen through its date pickers. */
@RunWith(RobolectricTestRunner.class)
public class DataTabTest {
    private AppHarness harness;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
        // Login must come first, since the tab click below needs the MainActivity it returns.
        main = harness.login("13800138000", "abc123456");
        harness.click(main, R.id.fl_tab_data);
    }

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void customRangeShowsTheTradesOfThatRange() throws Exception {
        // opening the tab lists this month: 7 trades (one failed) of the seed merchant
        harness.waitFor(() -> texts(R.id.tv_data_home_list_money).size() == 7, 8000);
        // Last month is taken from the current clock. In January, add(MONTH, -1) also rolls the
        // year back, so y and m stay consistent.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        int y = last.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January gives 0 and m becomes 1. The wheels and the
        // heading below both use 1-based months.
        int m = last.get(Calendar.MONTH) + 1;
        // The range covers the whole month, from day 1 to getActualMaximum, which gives 28 to 31
        // depending on the month and year.
        chooseRange(y, m, 1, y, m, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        harness.waitFor(() -> texts(R.id.tv_data_home_list_money).size() == 4, 8000);
        // A single heading row is expected, and %02d pads the month, so month 3 shows as 03.
        assertEquals(List.of(String.format("%d年%02d月", y, m)), texts(R.id.tv_item_data_home_list_time));
        assertEquals(List.of("共计 4 笔"), texts(R.id.tv_item_data_home_list_info));
        // The amounts are compared in the order the rows are laid out.
        assertEquals(List.of("66.00元", "88.88元", "1200.00元", "450.00元"), texts(R.id.tv_data_home_list_money));
    }

    @Test
    public void rangeWithoutTradesShowsEmptyList() throws Exception {
        harness.waitFor(() -> texts(R.id.tv_data_home_list_money).size() == 7, 8000);
        // A past half-year range that is expected to hold no seed trades.
        chooseRange(2020, 1, 1, 2020, 6, 30);
        harness.waitFor(() -> texts(R.id.tv_data_home_list_money).isEmpty(), 8000);
        // allTexts with id 0 gathers every visible text in the list, so the empty-state message is
        // found whatever view shows it.
        assertTrue(allTexts(main.findViewById(R.id.rv_data_home_list)).contains("暂无数据"));
    }

    @Test
    public void customRangeChecksItsDates() throws Exception {
        // Confirming with no dates chosen must produce the start-date prompt.
        harness.click(main, R.id.ll_time_filter_btn);
        harness.click(main, R.id.tv_data_home_time_custom);
        harness.click(main, R.id.tv_data_home_time_confirm);
        assertEquals("请选择开始日期", harness.lastToast());
        harness.click(main, R.id.tv_data_home_time_began);
        pick(2024, 1, 1);
        harness.click(main, R.id.tv_data_home_time_confirm);
        assertEquals("请选择结束日期", harness.lastToast());
        // the end date can't pass today
        Calendar today = Calendar.getInstance();
        harness.click(main, R.id.tv_data_home_time_end);
        // An end date in the next year is clamped by the screen to today, which %tF prints as
        // yyyy-MM-dd.
        pick(today.get(Calendar.YEAR) + 1, 12, 31);
        assertEquals(String.format("%tF", today), AppHarness.text(main, R.id.tv_data_home_time_end));
        harness.click(main, R.id.tv_data_home_time_end);
        // This start and end lie more than a year apart, which triggers the maximum-range toast.
        pick(2025, 2, 1);
        harness.click(main, R.id.tv_data_home_time_confirm);
        assertEquals("最大范围不能超过一年", harness.lastToast());
    }

    @Test
    public void typeAndAmountFiltersNarrowTheList() throws Exception {
        harness.waitFor(() -> texts(R.id.tv_data_home_list_money).size() == 7, 8000);
        harness.click(main, R.id.ll_type_filter_btn);
        // A low bound above the high bound gives the amount-range error.
        harness.type(main, R.id.et_data_home_trade_money_low, "100");
        harness.type(main, R.id.et_data_home_trade_money_high, "50");
        harness.click(main, R.id.tv_data_home_trade_confirm);
        assertEquals("金额区间有误", harness.lastToast());
        // A lone "." as the low bound is also rejected with the same toast.
        harness.type(main, R.id.et_data_home_trade_money_low, ".");
        harness.click(main, R.id.tv_data_home_trade_confirm);
        assertEquals("金额区间有误", harness.lastToast());
        // With the high bound emptied, the screen asks for it before judging the low bound.
        harness.type(main, R.id.et_data_home_trade_money_high, "");
        harness.click(main, R.id.tv_data_home_trade_confirm);
        assertEquals("请输入最高金额", harness.lastToast());
        harness.type(main, R.id.et_data_home_trade_money_low, "");
        // With both bounds cleared, only the tv_data_home_trade_wx choice filters, which leaves a
        // single trade.
        harness.click(main, R.id.tv_data_home_trade_wx);
        harness.click(main, R.id.tv_data_home_trade_confirm);
        harness.waitFor(() -> texts(R.id.tv_data_home_list_money).equals(List.of("35.80元")), 8000);
    }

    /**
     * Each pick confirms and closes its picker before the next tap, so the start date is set
     * before the end picker opens.
     */
    private void chooseRange(int y1, int m1, int d1, int y2, int m2, int d2) {
        harness.click(main, R.id.ll_time_filter_btn);
        harness.click(main, R.id.tv_data_home_time_custom);
        harness.click(main, R.id.tv_data_home_time_began);
        pick(y1, m1, d1);
        harness.click(main, R.id.tv_data_home_time_end);
        pick(y2, m2, d2);
        harness.click(main, R.id.tv_data_home_time_confirm);
    }

    /** Turns the wheels of the picker on screen to the date and taps its confirm button. */
    private void pick(int year, int month, int day) {
        // The wheels are not found by id. The code climbs from the submit button's parent until a
        // group's last child is a ViewGroup whose first child is a NumberPicker, and that child is
        // the wheel row.
        View submit = main.findViewById(R.id.tv_time_pickerview_submit);
        ViewGroup panel = (ViewGroup) submit.getParent();
        while (!(panel.getChildAt(panel.getChildCount() - 1) instanceof ViewGroup
                && ((ViewGroup) panel.getChildAt(panel.getChildCount() - 1)).getChildAt(0) instanceof NumberPicker)) {
            panel = (ViewGroup) panel.getParent();
        }
        ViewGroup wheels = (ViewGroup) panel.getChildAt(panel.getChildCount() - 1);
        // Children 0, 1 and 2 of the wheel row are taken as year, month and day.
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            // NumberPicker.setValue does not notify its listener, so the listener is called
            // through the shadow to let the picker record the new value.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        submit.performClick();
        // Idling runs the work posted by the confirm click, such as closing the dialog and
        // updating the fields.
        harness.idle();
    }

    /**
     * Only visible TextViews with the given id inside the list count, collected in layout order,
     * which gives the row order.
     */
    private List<String> texts(int id) {
        List<String> out = new ArrayList<>();
        collect(main.findViewById(R.id.rv_data_home_list), id, out);
        return out;
    }

    /**
     * Id 0 acts as a wildcard in collect, so every visible TextView under root is returned.
     */
    private static List<String> allTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, 0, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // isShown is false for a gone view or one under a hidden ancestor, so leftover or hidden
        // rows are not counted.
        if (v instanceof TextView && (id == 0 || v.getId() == id) && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        // The traversal is depth-first with the parent before its children, which keeps the texts
        // in on-screen order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
