/*
 * setUp reaches the address list through the Mine tab and settings, waits until exactly one row is
 * shown, and keeps that list activity for every step. Adding and editing happen on
 * AddAddressActivity. backToList waits for that form to finish and resumes the list before it
 * checks the rows. rows and rowTexts read the recycler's children in order. addressesInStore
 * counts the store's addresses for userId 1 to show what the server kept.
 */
package com.zalravik.merchant.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.ui.activity.AddAddressActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.MyAddressListActivity;
import com.zalravik.merchant.mvp.ui.activity.SettingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The address book, reached as a user does: Mine tab, settings, the address row. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private AppHarness harness;
    /**
     * Set once in setUp; add, backToList, rows and rowTexts all act on this same instance.
     */
    private MyAddressListActivity list;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
        MainActivity main = harness.login("13800138000", "abc123456");
        harness.click(main, R.id.fl_tab_mine);
        harness.click(main, R.id.fl_setting);
        SettingActivity setting = harness.follow(SettingActivity.class);
        harness.click(setting, R.id.fl_address);
        list = harness.follow(MyAddressListActivity.class);
        // One row exists before any test adds, so the counts start at 1: two adds make 3, and one
        // delete leaves 2.
        harness.waitFor(() -> rows().size() == 1, 5000);
    }

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void addedAddressesAreListedEditedAndDeleted() throws Exception {
        add("李四", "13911112222", "人民路 1 号");
        add("王五", "13933334444", "解放路 2 号");
        assertEquals(3, rows().size());
        // A row's text is the region that the picker confirms, followed by the typed address.
        assertTrue(rowTexts().contains("广东省深圳市南山区解放路 2 号"));
        assertTrue(rowTexts().contains("广东省深圳市南山区人民路 1 号"));

        // Tapping a row opens it for editing; saving from the toolbar changes it.
        int row = rowTexts().indexOf("广东省深圳市南山区人民路 1 号");
        rows().get(row).performClick();
        AddAddressActivity edit = harness.follow(AddAddressActivity.class);
        harness.waitFor(() -> "人民路 1 号".equals(AppHarness.text(edit, R.id.et_address)), 5000);
        harness.type(edit, R.id.et_address, "人民路 9 号");
        // On the form opened from a row, the toolbar's right action is the save.
        assertEquals("保存", AppHarness.text(edit, R.id.toolbar_right));
        harness.click(edit, R.id.toolbar_right);
        backToList(edit, () -> rowTexts().contains("广东省深圳市南山区人民路 9 号"));
        assertFalse(rowTexts().contains("广东省深圳市南山区人民路 1 号"));

        // Edit mode: select a row and delete it after confirming.
        harness.click(list, R.id.toolbar_right);
        // Delete with nothing selected is refused with a toast before any dialog appears.
        harness.click(list, R.id.btn_delete);
        assertEquals("请选择地址", harness.lastToast());
        rows().get(rowTexts().indexOf("广东省深圳市南山区解放路 2 号")).performClick();
        // idle lets the row selection take effect before delete is tapped.
        harness.idle();
        harness.click(list, R.id.btn_delete);
        // yes confirms the deletion; afterwards the list shows 2 rows and the store keeps 2
        // addresses for userId 1.
        harness.click(list, R.id.yes);
        harness.waitFor(() -> rows().size() == 2, 5000);
        assertFalse(rowTexts().contains("广东省深圳市南山区解放路 2 号"));
        assertEquals(2, addressesInStore());
    }

    @Test
    public void anAddressWithoutRegionCannotBeSaved() throws Exception {
        harness.click(list, R.id.btn_add);
        AddAddressActivity add = harness.follow(AddAddressActivity.class);
        harness.type(add, R.id.et_name, "李四");
        harness.type(add, R.id.et_mobile, "13911112222");
        harness.type(add, R.id.et_address, "人民路 1 号");
        // Without a region, save is disabled, and a click on it neither closes the form nor adds
        // to the store.
        assertFalse(add.findViewById(R.id.btn_save).isEnabled());
        harness.click(add, R.id.btn_save);
        assertFalse(add.isFinishing());
        assertEquals(1, addressesInStore());

        // A mobile that is not 11 digits keeps it disabled even with a region.
        pickRegion(add);
        assertTrue(add.findViewById(R.id.btn_save).isEnabled());
        // 1391111222 has ten digits, one short of eleven.
        harness.type(add, R.id.et_mobile, "1391111222");
        assertFalse(add.findViewById(R.id.btn_save).isEnabled());
    }

    private void add(String name, String mobile, String address) throws Exception {
        harness.click(list, R.id.btn_add);
        AddAddressActivity add = harness.follow(AddAddressActivity.class);
        harness.type(add, R.id.et_name, name);
        harness.type(add, R.id.et_mobile, mobile);
        harness.type(add, R.id.et_address, address);
        pickRegion(add);
        harness.click(add, R.id.btn_save);
        // The count is taken before the list is resumed, so backToList waits for exactly one more
        // row than now.
        int before = rows().size();
        backToList(add, () -> rows().size() == before + 1);
    }

    /** Opens the region picker and confirms its first entries. */
    private void pickRegion(AddAddressActivity add) {
        harness.click(add, R.id.fl_region);
        // The picker is a dialog, so it is reached through ShadowDialog rather than through the
        // activity's views.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without scrolling takes the picker's first entries, which the assertion below
        // expects to be this region.
        picker.findViewById(R.id.tv_common_pickerview_submit).performClick();
        harness.idle();
        assertEquals("广东省深圳市南山区", AppHarness.text(add, R.id.tv_area));
    }

    /** Waits for the form to close, then resumes the list as the system would. */
    private void backToList(Activity form, BooleanSupplier shown) throws Exception {
        // The form finishing is the sign that the save went through.
        harness.waitFor(form::isFinishing, 5000);
        harness.resume(list);
        harness.waitFor(shown, 5000);
    }

    private int addressesInStore() {
        int n = 0;
        for (JsonElement e : harness.backend.store().getAsJsonArray("addresses")) {
            // Only entries with userId 1 are counted; addresses of other users in the store are
            // ignored.
            n += ((JsonObject) e).get("userId").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }

    /** The address rows of the list (the first child is the list's header). */
    private List<ViewGroup> rows() {
        ViewGroup rv = list.findViewById(R.id.rv_address_list);
        List<ViewGroup> rows = new ArrayList<>();
        // A child counts as a row only if it holds tv_address_info; any other child is skipped.
        for (int i = 1; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.tv_address_info) != null) {
                rows.add((ViewGroup) rv.getChildAt(i));
            }
        }
        return rows;
    }

    private List<String> rowTexts() {
        List<String> texts = new ArrayList<>();
        for (ViewGroup row : rows()) {
            // The texts keep the order of rows(), so indexOf on this list gives an index into
            // rows().
            texts.add(((TextView) row.findViewById(R.id.tv_address_info)).getText().toString());
        }
        return texts;
    }
}
